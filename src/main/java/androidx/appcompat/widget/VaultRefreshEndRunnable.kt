package androidx.appcompat.widget

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.gallery.directories.VaultFragment
import sas.gallery.R

/** Kind 10: a vault load finished, the refresh spinners stop. */
class VaultRefreshEndRunnable(private val fragment: VaultFragment, private val kind: Int) : Runnable {
    override fun run() {
        val root = fragment.view ?: return
        root.findViewById<SwipeRefreshLayout>(R.id.directories_refresh_layout)?.isRefreshing = false
        root.findViewById<SwipeRefreshLayout>(R.id.Alldirectories_refresh_layout)?.isRefreshing = false
    }
}
