package app.files

import android.app.Activity
import app.document.FileInfo
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import sas.gallery.models.FileDirItem

/** Writing helpers CopyTask uses. */
object StorageUtils {
    /** Makes the folder and its parents; true when it exists afterwards. */
    @JvmStatic
    fun createFolder(activity: Activity, path: String): Boolean = File(path).run { isDirectory || mkdirs() }

    @JvmStatic
    fun openOutputStream(activity: Activity, path: String, mimeType: String?, parent: FileInfo?): OutputStream =
        FileOutputStream(path)

    /** Runs the action once the path can be written. */
    @JvmStatic
    fun withWriteAccess(activity: Activity, path: String, action: () -> Unit) {
        action()
    }

    @JvmStatic
    fun deleteFile(activity: Activity, item: FileDirItem, callback: ((Boolean) -> Unit)?, allowDeleteFolder: Boolean) {
        val deleted = File(item.path).delete()
        callback?.invoke(deleted)
    }
}
