package app.rename

import android.app.Activity
import android.app.AlertDialog
import android.widget.EditText
import com.google.android.gms.internal.ads.wh_2
import sas.gallery.R
import java.io.File

/** Appends a text to the names of several files (before the extension); names that exist are skipped. */
class BulkRenameDialog(private val activity: Activity, private val paths: ArrayList<String>, private val callback: () -> Unit) {
    init {
        val input = EditText(activity).apply { id = R.id.rename_items_value }
        AlertDialog.Builder(activity, R.style.MyAlertDialogNew)
            .setTitle(R.string.rename)
            .setView(input)
            .setPositiveButton(R.string.ok) { _, _ ->
                val text = input.text.toString()
                if (text.isNotEmpty()) {
                    for (path in paths) {
                        val name = wh_2.i(path)
                        val dot = name.lastIndexOf('.')
                        val newName = if (dot > 0) name.substring(0, dot) + text + name.substring(dot) else name + text
                        val newFile = File(wh_2.l(path), newName)
                        if (!newFile.exists()) File(path).renameTo(newFile)
                    }
                }
                callback()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
