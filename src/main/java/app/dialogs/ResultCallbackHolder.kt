package app.dialogs

import android.app.Activity
import android.app.AlertDialog
import sas.gallery.R

/** A yes / no question; the callback gets the answer (no also when the dialog is cancelled). */
class ResultCallbackHolder(activity: Activity, question: String, @JvmField val callback: (Boolean) -> Unit) {
    private var answered = false

    init {
        AlertDialog.Builder(activity, R.style.MyAlertDialogNew)
            .setMessage(question)
            .setPositiveButton(R.string.yes) { _, _ -> answer(true) }
            .setNegativeButton(R.string.no) { _, _ -> answer(false) }
            .setOnCancelListener { answer(false) }
            .show()
    }

    private fun answer(yes: Boolean) {
        if (answered) return
        answered = true
        callback(yes)
    }
}
