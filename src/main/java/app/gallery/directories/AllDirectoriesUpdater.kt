/*
 * Rebuilds the folder grid of AllDirectoriesFragment from folders that are not already shown among
 * its gallery folders. The run method filters the incoming list against galleryFolders by path and
 * stores the result in otherAppFolders. It then removes entries that share a folder key, sorts
 * them and recomputes counts against displayedFolders and searchQuery. The result either goes into
 * a newly built DirectoriesAdapter or refreshes the grid's existing one, and every view change is
 * posted through runOnUiThread.
 */
package app.gallery.directories

import android.content.Intent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.DirectoriesAdapter
import app.base.BaseActivity
import app.folders.computeFolderCounts
import app.folders.sortDirectories
import com.advancehelper.views.FastScroller
import com.advancehelper.views.MyRecyclerView
import com.google.gson.internal.PathAndDrawableUtils
import sas.gallery.R
import sas.gallery.models.Directory

internal class AllDirectoriesUpdater(
    private val fragment: AllDirectoriesFragment,
    private val dirs: ArrayList<Directory>,
    private val fromSearch: Boolean,
    private val textToSearch: String,
) : Runnable {

    override fun run() {
        with(fragment) {
            val recyclerView = view?.findViewById<MyRecyclerView>(R.id.Alldirectories_grid)
            // When the fragment has no view or the grid is missing, run does nothing and
            // otherAppFolders keeps its previous value.
            if (recyclerView != null) {
                // Keeps only the folders that are not already among the gallery folders
                val otherDirs = dirs.filterNot { otherFolder ->
                    galleryFolders.any { galleryFolder ->
                        galleryFolder.path == otherFolder.path
                    }
                }
                // For example, with incoming paths /a and /b and a gallery folder at /a,
                // otherAppFolders becomes only the /b entry.
                otherAppFolders = otherDirs as ArrayList<Directory>

                val folders = otherDirs

                // distinctBy keeps the first entry for each folder key, so which duplicate
                // survives depends on the incoming order, because sorting only happens afterwards.
                val uniqueDirs = folders.distinctBy { PathAndDrawableUtils.getFolderKey(it.path) }.toMutableList() as ArrayList<Directory>
                var newDirs = sortDirectories(requireContext(), uniqueDirs)
                newDirs = computeFolderCounts(
                    requireContext(),
                    newDirs,
                    displayedFolders,
                    searchQuery
                ).clone() as ArrayList<Directory>
                val adapter = recyclerView.adapter

                // A search always gets a new adapter instead of an update to the current one, even
                // when the grid already has an adapter.
                if (adapter == null || fromSearch) {
                    val currentView =
                        requireView().findViewById<FastScroller>(R.id.directories_vertical_fastscroller)
                    DirectoriesAdapter(
                        activity = (requireContext() as BaseActivity),
                        dirs = newDirs,
                        listener = this,
                        recyclerView = requireView().findViewById<MyRecyclerView>(R.id.Alldirectories_grid),
                        isPickIntent = requireActivity().intent.action == Intent.ACTION_PICK || isGetContentIntent(
                            requireActivity().intent
                        ),
                        swipeRefreshView = requireView().findViewById<SwipeRefreshLayout>(R.id.directories_refresh_layout),
                        scroller = currentView, handler = SearchResultHandler(this)
                    ).let {
                        requireActivity().runOnUiThread {
                            it.setHostFragment(fragment = this)


                            requireView().findViewById<MyRecyclerView>(R.id.Alldirectories_grid).apply {
                                this.adapter = it

                            }
                        }

                    }
                } else {
                    // After the adapter receives the full list, the entries whose
                    // filterItem.displayItem is false are collected in list order and passed to
                    // updateGridPosition.
                    requireActivity().runOnUiThread {
                        ((adapter) as DirectoriesAdapter).updateDirs(newDirs)
                        val gridPosition = arrayListOf<Directory>()
                        for (i in 0 until newDirs.size) {
                            if (!(newDirs[i].filterItem.displayItem)) {
                                gridPosition.add(newDirs[i])
                            }
                        }
                        (adapter).updateGridPosition(gridPosition)

                    }
                }
            }
        }
    }
}
