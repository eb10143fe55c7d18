/*
 * Pushes a newly loaded folder list into the album grid of AlbumFragment. The run method first
 * clears the loading indicators and records the list as displayedFolders. It then removes entries
 * that share a folder key, sorts them, recomputes counts and reorders the result with
 * DirectoryComparator. An "add album" entry is put first when real folders exist. The list then
 * either builds a new DirectoriesAdapter, after which startTimer runs, or refreshes the existing
 * adapter, and every path through run calls onDirsLoaded with the raw list.
 */
package app.gallery.directories

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.DirectoriesAdapter
import app.base.BaseActivity
import app.common.AppState
import app.folders.computeFolderCounts
import app.folders.sortDirectories
import com.advancehelper.views.FastScroller
import com.advancehelper.views.MyRecyclerView
import com.google.gson.internal.PathAndDrawableUtils
import sas.gallery.R
import sas.gallery.models.Directory

class DirectoriesUpdater(
    private val dirs: ArrayList<Directory>,
    private val fragment: AlbumFragment,
    private val fromSearch: Boolean,
    private val textToSearch: String
) : Runnable {
    override fun run() {
        with(fragment) {
            var dirs = dirs
            // The progress layout is hidden once folders have arrived or AppState.refreshed is
            // set, so an empty list before a refresh leaves it visible.
            if ((dirs.size != 0 || AppState.refreshed) && requireView().findViewById<LinearLayout>(R.id.ll_progress) != null) {
                requireView().findViewById<LinearLayout>(R.id.ll_progress).visibility = View.GONE
            }

            // This is assigned before computeFolderCounts runs, so the counts are computed against
            // this same incoming list.
            displayedFolders = dirs
            requireView().findViewById<SwipeRefreshLayout>(R.id.directories_refresh_layout).isRefreshing =
                false
            val recyclerView = requireView().findViewById<MyRecyclerView>(R.id.directories_grid)

            // With no grid or an empty list, only onDirsLoaded runs, and the grid keeps its
            // current adapter and contents.
            if (recyclerView != null && dirs.size > 0) {
                onDirsLoaded(dirs)
                val adapter = recyclerView.adapter

                // If deduplicating by PathAndDrawableUtils.getFolderKey of the path throws, the unfiltered list is used so the
                // update still goes on.
                val uniqueDirs = try {
                    dirs.distinctBy { PathAndDrawableUtils.getFolderKey(it.path) }.toMutableList() as ArrayList<Directory>
                } catch (e: Exception) {
                    dirs
                }
                var newDirs = sortDirectories(requireContext(), uniqueDirs)
                newDirs = computeFolderCounts(requireContext(), newDirs, displayedFolders, searchQuery).clone() as ArrayList<Directory>
                // sortWith is stable, so folders that the comparator ranks equal keep the order
                // sortDirectories gave them, while the comparator decides the final order.
                newDirs.sortWith(DirectoryComparator(this))

                if (newDirs.size > 0) {
                    // Because insertion needs at least one entry whose path differs from the
                    // label, a list made only of "add album" entries gets no extra one.
                    val filterList = newDirs.filter { it.path != getString(R.string.label_add_album) }

                    // Puts the "add album" entry at the top of the list
                    if (filterList.isNotEmpty()) {
                        newDirs.add(
                            0,
                            Directory(
                                101,
                                getString(R.string.label_add_album),
                                getString(R.string.label_add_album),
                                getString(R.string.label_add_album),
                                4,
                                1623827461000,
                                1623827461000,
                                0,
                                1,
                                1,
                                "0",
                                0,
                                4,
                                true
                            )
                        )
                    }
                }

                if (adapter == null || fromSearch) {
                    val currentView =
                        requireView().findViewById<FastScroller>(R.id.directories_vertical_fastscroller)
                    DirectoriesAdapter(
                        activity = (requireContext() as BaseActivity),
                        dirs = newDirs,
                        listener = this,
                        recyclerView = requireView().findViewById<MyRecyclerView>(R.id.directories_grid),
                        isPickIntent = requireActivity().intent.action == Intent.ACTION_PICK || (requireActivity().intent.action == Intent.ACTION_GET_CONTENT && requireActivity().intent.type != null && requireActivity().intent.type == "*/*"),
                        swipeRefreshView = requireView().findViewById<SwipeRefreshLayout>(R.id.directories_refresh_layout),
                        scroller = currentView, handler = SelectionHandler(this)
                    ).let {
                        requireActivity().runOnUiThread {
                            it.setHostFragment(fragment = this)


                            requireView().findViewById<MyRecyclerView>(R.id.directories_grid).apply {
                                this.adapter = it

                            }

                            // startTimer runs only after a new adapter is attached and never on
                            // the update path below.
                            startTimer()
                        }

                    }
                } else {
                    requireActivity().runOnUiThread {
                        ((adapter) as DirectoriesAdapter).updateDirs(newDirs)

                        // These entries are collected after updateDirs, in the final sorted order,
                        // with the add-album entry at index 0 when one was inserted.
                        val gridPosition = arrayListOf<Directory>()
                        for (i in 0 until newDirs.size) {
                            if (!(newDirs[i].filterItem.displayItem)) {
                                gridPosition.add(newDirs[i])
                            }
                        }
                        (adapter).updateGridPosition(gridPosition)

                    }
                }


            } else {
                onDirsLoaded(dirs)
            }

        }
    }
}
