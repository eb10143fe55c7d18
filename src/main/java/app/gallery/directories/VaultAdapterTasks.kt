package app.gallery.directories

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.DirectoriesAdapter
import app.base.BaseActivity
import com.advancehelper.views.FastScroller
import com.advancehelper.views.MyRecyclerView
import sas.gallery.R
import sas.gallery.models.Directory

/** AllDirectoriesUpdater works on the vault's "hidden by other apps" tab. */
internal typealias AllDirectoriesFragment = VaultFragment

/**
 * Shows folders in one of the vault's grids (DirectoriesAdapter: a tap hands the folder to handler,
 * a long press selects folders to show again): a new adapter the first time, else its list replaced.
 */
private fun VaultFragment.showDirs(gridId: Int, refreshId: Int, progressId: Int, dirs: ArrayList<Directory>, handler: (Any) -> Any?) {
    val root = view ?: return
    root.findViewById<View>(progressId)?.visibility = View.GONE
    root.findViewById<SwipeRefreshLayout>(refreshId)?.isRefreshing = false
    val grid = root.findViewById<MyRecyclerView>(gridId) ?: return
    val adapter = grid.adapter as? DirectoriesAdapter
    if (adapter == null) {
        grid.adapter = DirectoriesAdapter(
            requireActivity() as BaseActivity, dirs, this, grid, false,
            root.findViewById(refreshId), root.findViewById<FastScroller>(R.id.directories_vertical_fastscroller), handler
        ).also { it.setHostFragment(this) }
    } else {
        adapter.updateDirs(dirs)
    }
}

/** The folders the app hid. */
class DirectoriesAdapterTask(
    private val fragment: VaultFragment, private val dirs: ArrayList<Directory>,
    private val fromSearch: Boolean, private val textToSearch: String
) : Runnable {
    override fun run() = fragment.showDirs(R.id.directories_grid, R.id.directories_refresh_layout, R.id.ll_progress, dirs, ItemChangeHandler(fragment))
}

/** The folders other apps hid: AllDirectoriesUpdater, once the progress is gone. */
class AllDirectoriesAdapterTask(
    private val fragment: VaultFragment, private val dirs: ArrayList<Directory>,
    private val fromSearch: Boolean, private val textToSearch: String
) : Runnable {
    override fun run() {
        val root = fragment.view ?: return
        root.findViewById<View>(R.id.llAllMediaprogress).visibility = View.GONE
        root.findViewById<View>(R.id.rlAllMediaProgress).visibility = View.GONE
        root.findViewById<SwipeRefreshLayout>(R.id.Alldirectories_refresh_layout).isRefreshing = false
        AllDirectoriesUpdater(fragment, dirs, fromSearch, textToSearch).run()
    }
}

/** The fake vault's folders. */
class FakeVaultAdapterTask(
    private val fragment: VaultFragment, private val dirs: ArrayList<Directory>,
    private val fromSearch: Boolean, private val textToSearch: String
) : Runnable {
    override fun run() = fragment.showDirs(R.id.fakeVaultDir_grid, R.id.directories_refresh_layout, R.id.ll_progress, dirs, MediaChangeHandler(fragment))
}
