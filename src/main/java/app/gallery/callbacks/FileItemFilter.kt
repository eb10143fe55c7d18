package app.gallery.callbacks

import sas.gallery.models.FileDirItem

/** Keeps the items whose files still exist. */
class FileItemFilter private constructor() : (FileDirItem) -> Boolean {
    companion object {
        @JvmField
        val INSTANCE = FileItemFilter()
    }

    override fun invoke(item: FileDirItem) = java.io.File(item.path).exists()
}
