package app.gallery.callbacks

import sas.gallery.models.FileDirItem as FileItem

/** Keeps the items whose files still exist. */
class FileItemFilter private constructor() : (FileItem) -> Boolean {
    companion object {
        @JvmField
        val INSTANCE = FileItemFilter()
    }

    override fun invoke(item: FileItem) = java.io.File(item.path).exists()
}
