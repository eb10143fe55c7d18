package activityext

import app.gallery.directories.VaultFragment
import app.folders.getDirectoryDao
import sas.gallery.models.Directory

/** Keeps the vault's freshly counted folders (kind 4) in the directories table. */
class GalleryDirsSaveRunnable(
    private val fragment: VaultFragment,
    private val kind: Int,
    private val dirs: ArrayList<Directory>
) : Runnable {
    override fun run() {
        val context = fragment.context ?: return
        getDirectoryDao(context).updateAll(dirs)
    }
}
