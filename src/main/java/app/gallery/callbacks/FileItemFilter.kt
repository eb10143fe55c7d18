package app.gallery.callbacks

import z2.FileItem

/** Keeps the items whose files still exist. */
class FileItemFilter private constructor() : (FileItem) -> Boolean {
    companion object {
        @JvmField
        val INSTANCE = FileItemFilter()
    }

    override fun invoke(item: FileItem) = java.io.File(item.path).exists()
}
