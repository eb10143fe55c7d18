package gridtasks

import app.gallery.directories.VaultFragment
import sas.gallery.models.Directory

/** Shows the vault's hidden folders as stored (kind 3) while they are counted again. */
class GalleryDirsRunnable(private val fragment: VaultFragment, private val kind: Int, private val dirs: ArrayList<Directory>) : Runnable {
    override fun run() = fragment.setupAdapter(dirs)
}
