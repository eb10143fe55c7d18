/*
 * Shows an edit box filled with the current file name, and on OK renames the file within its own
 * folder. The OK handler replaces the dialog's default after show(), so a rejected name keeps the
 * dialog open with a toast, and only a successful rename closes it and reports the new path.
 */
package app.rename

import android.app.Activity
import android.app.AlertDialog
import android.widget.EditText
import com.google.android.gms.internal.ads.PathUtils
import com.google.gson.internal.ContextUtils
import sas.gallery.R
import java.io.File

/**
 * Renames one file: the new name must be valid and not taken; the file is renamed on disk and the
 * callback gets the new path.
 */
class RenameDialog(private val activity: Activity, private val path: String, private val callback: (String) -> Unit) {
    init {
        val input = EditText(activity).apply {
            id = R.id.rename_item_name
            setText(PathUtils.getFilenameFromPath(path))
        }
        val dialog = AlertDialog.Builder(activity, R.style.MyAlertDialogNew)
            .setTitle(R.string.rename)
            .setView(input)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
            .show()
        // Replacing the button's listener after show() stops AlertDialog from dismissing on every
        // tap.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            val name = input.text.toString().trim()
            // The new file stays in the parent folder of the old path; only the name changes.
            val newFile = File(PathUtils.getParentPath(path), name)
            // The checks run in order and the first one that fails shows its toast. For example, "
            // " trims to "" and gives empty_name, and keeping the current name makes newFile exist
            // and gives name_taken.
            when {
                name.isEmpty() -> ContextUtils.toast(activity, R.string.empty_name, android.widget.Toast.LENGTH_SHORT)
                !PathUtils.isValidFilename(name) -> ContextUtils.toast(activity, R.string.invalid_name, android.widget.Toast.LENGTH_SHORT)
                newFile.exists() -> ContextUtils.toast(activity, R.string.name_taken, android.widget.Toast.LENGTH_SHORT)
                !File(path).renameTo(newFile) -> ContextUtils.toast(activity, R.string.unknown_error_occurred, android.widget.Toast.LENGTH_SHORT)
                else -> {
                    dialog.dismiss()
                    // The callback receives the absolute path of the renamed file.
                    callback(newFile.absolutePath)
                }
            }
        }
    }
}
