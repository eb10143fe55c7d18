package listtasks

import app.gallery.directories.VaultFragment
import sas.gallery.models.Directory

/** Shows the folders other apps hid as stored (kind 4) while they are counted again. */
class AllDirsRunnable(private val fragment: VaultFragment, private val kind: Int, private val dirs: ArrayList<Directory>) : Runnable {
    override fun run() = fragment.setupAllDirectoriesAdapter(dirs)
}
