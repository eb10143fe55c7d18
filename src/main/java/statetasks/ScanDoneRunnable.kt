package statetasks

import android.view.View
import app.gallery.directories.VaultFragment
import sas.gallery.R

/** The scan of the other apps' folders ended (kind 4): its progress goes. */
class ScanDoneRunnable(private val fragment: VaultFragment, private val kind: Int) : Runnable {
    override fun run() {
        val root = fragment.view ?: return
        root.findViewById<View>(R.id.llAllMediaprogress)?.visibility = View.GONE
        root.findViewById<View>(R.id.rlAllMediaProgress)?.visibility = View.GONE
    }
}
