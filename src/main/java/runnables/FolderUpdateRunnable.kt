package runnables

import android.app.Activity
import app.folders.refreshDirectory
import app.gallery.callbacks.FolderCreateAction
import app.gallery.callbacks.FolderOpenAction
import app.gallery.callbacks.ListProcessAction
import app.gallery.directories.AlbumFragment
import app.helpers.TaskRunner
import fragments.CreateFolderFragment
import sas.gallery.activity.AddImageInNewFolderNewActivity
import sas.gallery.activity.MainActivity
import sas.gallery.models.FileDirItem

/**
 * Kind 1, after the picked media went into the new album: its rows among the photo, video and all
 * folders are written, the source files scanned again, the folder lists reload when shown again,
 * and the picking screen closes.
 */
class FolderUpdateRunnable(
    private val activity: Activity,
    private val items: ArrayList<FileDirItem>,
    private val path: String,
    private val kind: Int
) : Runnable {
    override fun run() {
        val owner = activity as AddImageInNewFolderNewActivity
        val sources = ArrayList(items.map { it.path })
        TaskRunner.runInBackground {
            FolderCreateAction(owner, path).invoke()
            FolderOpenAction(owner, path).invoke()
            refreshDirectory(owner.applicationContext, path, false, false, true)
            ListProcessAction(sources, owner).invoke()
        }
        MainActivity.refreshRequested = true
        AlbumFragment.refreshNeeded = true
        CreateFolderFragment.refreshNeeded = true
        activity.finish()
    }
}
