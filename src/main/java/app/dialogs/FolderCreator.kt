package app.dialogs

import android.app.AlertDialog
import app.base.BaseActivity
import sas.gallery.R

/**
 * Asks the name of a new folder in basePath; CreateFolderListener checks it and makes the folder,
 * then onCreated gets the folder it was made in.
 */
class FolderCreator(@JvmField val activity: BaseActivity, @JvmField val basePath: String, @JvmField val onCreated: (String) -> Unit) {
    init {
        val view = activity.layoutInflater.inflate(R.layout.dialog_create_new_folder, null)
        val dialog = AlertDialog.Builder(activity, R.style.MyAlertDialogNew)
            .setTitle(R.string.create_new_folder)
            .setView(view)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
            .show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(CreateFolderListener(dialog, view, this))
    }
}
