/*
 * Shows a sort dialog with two radio groups, one for the sort field and one for the direction,
 * each pre-checked from a stored sorting int. When showAll is set, that int comes from
 * prefs.directorySorting; otherwise it comes from prefs.getFolderSorting("show_all"). The close
 * icon dismisses the dialog without changes. Done is handled by SortOrderConfirmListener, which
 * receives this object (whose prefs, view and onDone are public) together with the dialog.
 */
package app.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.base.BaseActivity
import app.folders.prefs
import data.MediaRepository
import sas.gallery.R

class SortByDialog(
    activity: BaseActivity,
    @JvmField val showAll: Boolean = false,
    @JvmField val onDone: () -> Unit,
) {

    @JvmField val prefs = activity.prefs
    @JvmField val view = activity.layoutInflater.inflate(
        R.layout.dialog_sort_by_option,
        null
    )

    init {

        // path starts empty, so whenever showAll is false the folder key is always "show_all".
        var path = ""
        if (!showAll && path.isEmpty()) {
            path = "show_all"
        }

        val sorting = if (showAll) prefs.directorySorting else prefs.getFolderSorting(path)

        val sortDialog = Dialog(activity)
        sortDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        sortDialog.setCanceledOnTouchOutside(false)
        sortDialog.setContentView(view)

        sortDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        sortDialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        sortDialog.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            sortDialog.dismiss()
        }
        sortDialog.findViewById<TextView>(R.id.tvDone).setOnClickListener(SortOrderConfirmListener(this, sortDialog))
        // The dialog is shown before the radio buttons are checked, but the checks happen later in
        // this same init call.
        sortDialog.show()


        // --- Sort By (sorting types) ---
        val radioSorting = view.findViewById<RadioGroup>(R.id.sortingDialogRadioSorting)

        // The listener does nothing, so checking buttons below has no side effect.
        radioSorting.setOnCheckedChangeListener { _, _ -> }

        // Sorting bit flags: 4 = size, 2 = last modified
        val sortingToCheck = when {
            // The size flag is tested first, so a value with both the size and last-modified bits
            // set checks size.
            sorting and MediaRepository.SORT_BY_SIZE != 0 -> R.id.sorting_dialog_radio_size
            sorting and MediaRepository.SORT_BY_LAST_MODIFIED != 0 -> R.id.sorting_dialog_radio_last_modified
            else -> R.id.sorting_dialog_radio_name
        }
        // A value with neither flag set checks the name button.
        radioSorting.findViewById<RadioButton>(sortingToCheck).isChecked = true

        // --- Sort Order (ascending / descending) ---
        val radioOrder = view.findViewById<RadioGroup>(R.id.sortingDialogRadioSortingOrder)
        // Bit flag 1024 = descending
        val orderToCheck = if (sorting and MediaRepository.SORT_DESCENDING != 0) {
            // Only the descending bit decides the order; without it, ascending is checked.
            R.id.sorting_dialog_radio_descending
        } else {
            R.id.sorting_dialog_radio_ascending
        }
        radioOrder.findViewById<RadioButton>(orderToCheck).isChecked = true
    }
}
