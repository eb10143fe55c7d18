package app.rename

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.base.BaseActivity
import app.tabs.RenamePagerAdapter
import sas.gallery.R

/**
 * Renames several files through two tabs (RenamePagerAdapter): the simple tab puts a text before or
 * after each name, names that exist are skipped; the pattern tab names them by a pattern. The
 * callback runs once the renames are done.
 */
class BulkRenameDialog(private val activity: Activity, private val paths: ArrayList<String>, private val callback: () -> Unit) {
    init {
        val view = activity.layoutInflater.inflate(R.layout.dialog_rename, null)
        val pager = view.findViewById<ViewPager>(R.id.dialog_tab_view_pager)
        val adapter = RenamePagerAdapter(activity as BaseActivity, paths)
        pager.adapter = adapter
        view.findViewById<View>(R.id.rename_tab_simple).setOnClickListener { pager.currentItem = 0 }
        view.findViewById<View>(R.id.rename_tab_pattern).setOnClickListener { pager.currentItem = 1 }
        val dialog = AlertDialog.Builder(activity, R.style.MyAlertDialogNew)
            .setTitle(R.string.rename)
            .setView(view)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
            .show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            adapter.getTab(pager.currentItem)?.dialogConfirmed { done ->
                if (done) {
                    dialog.dismiss()
                    callback()
                }
            }
        }
    }
}
