package activityext

import android.app.Activity
import app.folders.getPrefs
import app.base.BaseActivity
import sas.gallery.models.FileDirItem

/** Opens a folder that has no protection at once; a protected one is not opened here. */
fun Activity.openProtectedFolder(path: String, callback: (Boolean) -> Unit) {
    callback(getPrefs().getFolderProtection(path) == 0)
}

/** Deletes the files (BaseActivity.deleteFiles); the callback gets whether every file went. */
fun BaseActivity.deleteFiles(files: ArrayList<FileDirItem>, callback: (Boolean) -> Unit) =
    deletePaths(files.map { it.path }, callback)
