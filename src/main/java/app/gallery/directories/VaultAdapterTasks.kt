package app.gallery.directories

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import adapters.DirectoryAdapter
import sas.gallery.R
import sas.gallery.models.Directory

/** Shows folders in one of the vault's grids: a new adapter the first time, else its list replaced. */
private fun VaultFragment.showDirs(gridId: Int, refreshId: Int, progressId: Int, dirs: ArrayList<Directory>) {
    val root = view ?: return
    root.findViewById<View>(progressId)?.visibility = View.GONE
    root.findViewById<SwipeRefreshLayout>(refreshId)?.isRefreshing = false
    val grid = root.findViewById<RecyclerView>(gridId) ?: return
    val adapter = grid.adapter as? DirectoryAdapter
    if (adapter == null) {
        grid.adapter = DirectoryAdapter(dirs) { openFolder(it.path) }
    } else {
        adapter.updateDirs(dirs)
    }
}

/** The folders the app hid. */
class DirectoriesAdapterTask(
    private val fragment: VaultFragment, private val dirs: ArrayList<Directory>,
    private val fromSearch: Boolean, private val textToSearch: String
) : Runnable {
    override fun run() = fragment.showDirs(R.id.directories_grid, R.id.directories_refresh_layout, R.id.ll_progress, dirs)
}

/** The folders other apps hid. */
class AllDirectoriesAdapterTask(
    private val fragment: VaultFragment, private val dirs: ArrayList<Directory>,
    private val fromSearch: Boolean, private val textToSearch: String
) : Runnable {
    override fun run() = fragment.showDirs(R.id.Alldirectories_grid, R.id.Alldirectories_refresh_layout, R.id.llAllMediaprogress, dirs)
}

/** The fake vault's folders. */
class FakeVaultAdapterTask(
    private val fragment: VaultFragment, private val dirs: ArrayList<Directory>,
    private val fromSearch: Boolean, private val textToSearch: String
) : Runnable {
    override fun run() = fragment.showDirs(R.id.fakeVaultDir_grid, R.id.directories_refresh_layout, R.id.ll_progress, dirs)
}
