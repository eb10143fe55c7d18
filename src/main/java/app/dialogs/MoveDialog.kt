package app.dialogs

import android.app.Activity
import android.app.AlertDialog
import sas.gallery.R

/** Asks whether the selected files should be moved; the callback gets the answer. */
class MoveDialog(activity: Activity, private val callback: (Boolean) -> Unit) {
    init {
        AlertDialog.Builder(activity, R.style.MyAlertDialogNew)
            .setMessage(R.string.move_confirmation)
            .setPositiveButton(R.string.yes) { _, _ -> callback(true) }
            .setNegativeButton(R.string.no) { _, _ -> callback(false) }
            .show()
    }
}
