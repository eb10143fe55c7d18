package app.commons

import android.app.Activity
import android.app.AlertDialog
import android.media.MediaScannerConnection
import android.text.InputType
import android.widget.EditText
import app.folders.getPrefs
import sas.gallery.R

/** Asks for the app's delete password; the action runs when it is typed right. */
fun askPassword(activity: Activity, onSuccess: () -> Unit) {
    val input = EditText(activity).apply { inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD }
    AlertDialog.Builder(activity, R.style.MyAlertDialogNew)
        .setView(input)
        .setPositiveButton(R.string.ok) { _, _ ->
            if (input.text.toString() == activity.getPrefs().appVaultPin) onSuccess()
        }
        .setNegativeButton(R.string.cancel, null)
        .show()
}

/** Has the media scanner look at the paths, then runs the callback. */
fun rescanPaths(activity: Activity, paths: List<String>, callback: () -> Unit) {
    if (paths.isEmpty()) {
        callback()
        return
    }
    var left = paths.size
    MediaScannerConnection.scanFile(activity.applicationContext, paths.toTypedArray(), null) { _, _ ->
        if (--left == 0) callback()
    }
}
