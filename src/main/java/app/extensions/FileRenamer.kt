package app.extensions

import android.os.Handler
import android.os.Looper
import app.base.BaseActivity
import app.files.FileUtils
import app.folders.renameFolderInDb
import app.helpers.TaskRunner
import java.io.File

/**
 * Renames a file on disk and in the database in the background; the callback gets whether it
 * worked, on the main thread.
 */
object FileRenamer {
    @JvmStatic
    fun renameFile(activity: BaseActivity, oldPath: String, newPath: String, callback: (Boolean) -> Unit) {
        TaskRunner.runInBackground {
            val renamed = File(oldPath).renameTo(File(newPath))
            if (renamed) {
                renameFolderInDb(activity, oldPath, newPath)
                FileUtils.scanPath(activity, oldPath, null)
                FileUtils.scanPath(activity, newPath, null)
            }
            Handler(Looper.getMainLooper()).post { callback(renamed) }
        }
    }
}
