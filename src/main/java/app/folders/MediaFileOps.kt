package app.folders

import android.app.Activity
import android.content.Context
import app.base.BaseActivity
import app.copy.CopyTask
import app.dialogs.FilePickerDialog
import app.helpers.TaskRunner
import app.params.CopyParams
import com.google.android.gms.internal.ads.PathUtils
import sas.gallery.models.FileDirItem
import java.io.File
import sas.gallery.R

/**
 * Hides a file by giving its name a leading dot, or shows it again by taking the dots away; the
 * rows follow the new path. The callback gets the new path.
 */
fun setFileHidden(activity: Activity, path: String, hide: Boolean, callback: ((String) -> Unit)?) {
    val name = PathUtils.getFilenameFromPath(path)
    val newName = if (hide) ".${name.trimStart('.')}" else name.trimStart('.')
    if (newName == name || newName.isEmpty()) return
    val newFile = File(PathUtils.getParentPath(path), newName)
    if (newFile.exists() || !File(path).renameTo(newFile)) return
    renameFolderInDb(activity, path, newFile.absolutePath)
    callback?.invoke(newFile.absolutePath)
}

/** Writes the folder's rows again in the background. */
fun refreshFolderAsync(context: Context, path: String) {
    TaskRunner.runInBackground { refreshDirectory(context, path, true, true, true) }
}

/**
 * Copies or moves the files into a folder the user picks in the folder picker, which starts in the
 * first file's folder; the callback gets the folder, or "None" when the picker is closed.
 */
fun moveFiles(activity: Activity, items: ArrayList<FileDirItem>, copy: Boolean, callback: (String) -> Unit) {
    FilePickerDialog(activity as BaseActivity, items.first().getParentPath(), false) { path ->
        if (path == "dismiss") callback("None") else moveFiles(activity, items, copy, path, callback)
    }
}

/**
 * Copies or moves the files into the destination folder through CopyTask; the callback gets the
 * folder when the task ends, "None" when it fails.
 */
fun moveFiles(activity: Activity, items: ArrayList<FileDirItem>, copy: Boolean, destination: String, callback: (String) -> Unit) {
    val listener = object : BaseActivity.Listener {
        override fun onFinished(destinationPath: String) = callback(destinationPath)

        override fun onFailed() = callback("None")
    }
    // CopyTask holds its listener weakly; the activity keeps it until the task ends.
    activity.window.decorView.setTag(R.id.copy_listener, listener)
    CopyTask(activity as BaseActivity, copy, false, LinkedHashMap<String, Int>(), listener, false)
        .execute(CopyParams(items, destination))
}
