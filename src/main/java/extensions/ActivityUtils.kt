@file:JvmName("ActivityUtilsKt")

package extensions

import android.content.Context
import android.media.MediaScannerConnection
import app.base.BaseActivity
import sas.gallery.models.FileDirItem
import java.io.File

/** Deletes the file or folder (BaseActivity.deletePaths); the callback gets whether it went. */
fun deleteUri(activity: BaseActivity, item: FileDirItem, allowDeleteFolder: Boolean, isDeletingMultiple: Boolean, callback: (Boolean) -> Unit) =
    activity.deletePaths(listOf(item.path), callback)

/**
 * Deletes the files directly in each folder (its subfolders stay), then each folder left empty;
 * the callback gets whether all the files went.
 */
@JvmOverloads
fun deleteFolders(activity: BaseActivity, folders: ArrayList<String>, callback: ((Boolean) -> Unit)? = null) {
    val files = folders.flatMap { folder -> File(folder).listFiles()?.filter { it.isFile }?.map { it.path }.orEmpty() }
    activity.deletePaths(files) { deleted ->
        folders.forEach { File(it).delete() }
        callback?.invoke(deleted)
    }
}

/** Hands the file to the MediaStore scanner; the callback runs once it is scanned. */
fun rescanPath(context: Context, path: String, removed: Boolean, callback: (() -> Unit)?) {
    MediaScannerConnection.scanFile(context.applicationContext, arrayOf(path), null) { _, _ -> callback?.invoke() }
}

/** After write access to the folder was asked for: the .nomedia file is made, then the action runs. */
class CreateNoMediaCallback(private val activity: BaseActivity, private val file: File, path: String, private val action: () -> Unit) :
    (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted && file.createNewFile()) {
            NoMediaCreatedTask(activity, file).invoke()
        }
        action()
    }
}

/** A new .nomedia file goes to the MediaStore scanner, so that the folder's media leave it. */
class NoMediaCreatedTask(private val activity: BaseActivity, private val file: File) : () -> Unit {
    override fun invoke() = rescanPath(activity, file.path, false, null)
}

/** After the .nomedia file was deleted: on success the action runs (the folder's files are scanned). */
class RemoveNoMediaCallback(activity: BaseActivity, file: File, path: String, private val action: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(deleted: Boolean) {
        if (deleted) action()
    }
}
