package uitasks

import app.gallery.directories.VaultFragment
import sas.gallery.models.Directory

/** Shows the fake vault's folders as stored (kind 5) while they are counted again. */
class FakeVaultDirsRunnable(private val fragment: VaultFragment, private val kind: Int, private val dirs: ArrayList<Directory>) : Runnable {
    override fun run() = fragment.setupFakeVaultAdapter(dirs)
}
