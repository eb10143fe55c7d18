package app.dialogs

import app.gallery.tasks.DispatchRunnable2
import sas.gallery.models.FileDirItem

/** Hands a folder's listing, made in the background, to the picker on the main thread. */
class FileListCallback(private val dialog: FilePickerDialog) : (ArrayList<FileDirItem>) -> Unit {
    override fun invoke(items: ArrayList<FileDirItem>) {
        dialog.activity.runOnUiThread(DispatchRunnable2(dialog, 3, items))
    }
}
