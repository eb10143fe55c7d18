package runnables

import android.app.Activity
import app.folders.refreshDirectory
import app.helpers.TaskRunner
import sas.gallery.activity.MainActivity
import sas.gallery.models.FileDirItem

/**
 * Kind 1, after the picked media went into the new album: its rows are written, the folder lists
 * reload when shown again, and the picking screen closes.
 */
class FolderUpdateRunnable(
    private val activity: Activity,
    private val items: ArrayList<FileDirItem>,
    private val path: String,
    private val kind: Int
) : Runnable {
    override fun run() {
        val context = activity.applicationContext
        TaskRunner.runInBackground { refreshDirectory(context, path, true, true, true) }
        MainActivity.refreshRequested = true
        activity.finish()
    }
}
