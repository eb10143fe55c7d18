package app.folders

import android.content.Context
import extensions.deleteEmptyDirectory
import sas.gallery.models.FileDirItem

/** Jobs on a FileDirItem. */
object FileItemActions {
    /** Deletes a folder that holds no files any more, and its row. */
    @JvmStatic
    fun handleEmptyItem(context: Context, item: FileDirItem, deleteHidden: Boolean) {
        context.deleteEmptyDirectory(item, deleteHidden)
        getDirectoryDao(context).deleteDirPath(item.path)
    }
}
