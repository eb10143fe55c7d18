package app.dialogs

import sas.gallery.models.FileDirItem

/** A tapped folder of the picker's list is opened. */
class FilePickerItemListener(private val dialog: FilePickerDialog) : (Any) -> Unit {
    override fun invoke(item: Any) {
        dialog.currentPath = (item as FileDirItem).path
        dialog.reloadItems()
    }
}
