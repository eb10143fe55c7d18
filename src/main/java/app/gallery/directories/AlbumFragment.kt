package app.gallery.directories

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseActivity
import app.common.AppState
import app.dialogs.FolderCreator
import app.folders.createDirectory
import app.folders.findNoMediaFolders
import app.folders.getEmptyPathList
import app.folders.getFolderDao
import app.folders.getPrefs
import app.gallery.media.AlbumPresenter
import app.gallery.media.ReloadOnResultHandler
import app.helpers.TaskRunner
import com.advancehelper.views.MyGridLayoutManager
import com.advancehelper.views.MyRecyclerView
import com.google.gson.internal.ContextUtils
import data.MediaRepository
import extensions.deleteFolders
import fragments.CreateFolderFragment
import sas.gallery.R
import sas.gallery.activity.MainActivity
import sas.gallery.activity.MediaActivity
import sas.gallery.callbacks.FolderEventListener
import sas.gallery.models.Directory
import java.io.File

/**
 * A folder list page of the home screen: the folders holding images (mediaType 1) or videos
 * (mediaType 2), with the "Add Album" card first; pull to refresh loads them again. Typed text
 * keeps the folders whose names hold it; a group of subfolders opens into its members and Back
 * leaves it again.
 */
abstract class AlbumFragment(@JvmField val mediaType: Int) : Fragment(R.layout.fragment_album), FolderEventListener {
    companion object {
        /** A folder list finished loading. */
        @JvmField var loaded = false

        /** The folder lists load again when shown next. */
        @JvmField var refreshNeeded = false

        /** The search SearchTextWatcher runs on the current page. */
        @JvmStatic
        fun search(fragment: AlbumFragment, items: ArrayList<Directory>, text: String, mask: Int) = fragment.updateSearch(items, text)
    }

    /** The folders as last loaded. */
    @JvmField var items = ArrayList<Directory>()

    /** The folders last handed to the list. */
    @JvmField var displayedFolders = ArrayList<Directory>()

    /** The group of subfolders shown ("" the top level), and the groups opened on the way to it. */
    @JvmField var searchQuery = ""
    @JvmField val searchPaths = arrayListOf("")

    private val leaveGroup = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            searchPaths.removeAt(searchPaths.lastIndex)
            searchQuery = searchPaths.last()
            isEnabled = searchPaths.size > 1
            updateSearch(items, "")
        }
    }


    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /** The create-folder dialog's view while it is open, and whether its answer is still to come. */
    @JvmField var dialogView: View? = null
    @JvmField var dismissPending = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val grid = view.findViewById<MyRecyclerView>(R.id.directories_grid)
        grid.layoutManager = MyGridLayoutManager(requireContext(), if (getPrefs(requireContext()).folderViewType == 2) 1 else 3)
        grid.addOnScrollListener(HideKeyboardOnScrollListener(this))
        view.findViewById<SwipeRefreshLayout>(R.id.directories_refresh_layout).setOnRefreshListener { reload() }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, leaveGroup)
        reload()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().findViewById<android.widget.TextView>(R.id.tvHeaderTitle)
            .setText(if (mediaType == 1) R.string.tab_title_photo else R.string.tab_title_video)
        requireActivity().findViewById<View>(R.id.imgSearch).visibility = View.VISIBLE
        requireActivity().findViewById<View>(R.id.imgOptions).visibility = View.VISIBLE
        requireActivity().findViewById<View>(R.id.imgAddHiddenPhoto).visibility = View.GONE
        if (refreshNeeded || (mediaType == 2 && CreateFolderFragment.refreshNeeded)) {
            refreshNeeded = false
            if (mediaType == 2) CreateFolderFragment.refreshNeeded = false
            reload()
        }
    }

    /** Lists the folders holding the page's media in the background, then shows them. */
    fun reload() {
        val context = requireContext().applicationContext
        val hidden = getString(R.string.hidden)
        TaskRunner.runInBackground {
            val repository = MediaRepository(context)
            val prefs = getPrefs(context)
            val favorites = getEmptyPathList(context)
            val noMediaFolders = findNoMediaFolders(context)
            val hiddenPaths = if (prefs.shouldShowHidden) repository.getFolders(true) else ArrayList()
            fun listMedia(path: String, hidden: Boolean) =
                repository.getMedia(path, mediaType == 1, mediaType == 2, false, false, true, favorites, false, hidden, HashMap(), HashMap())
            val dirs = ArrayList<Directory>()
            for (path in repository.getFolders(false) + hiddenPaths) {
                val media = listMedia(path, path in hiddenPaths)
                // Shown hidden media include the dot-named files of a visible folder, in the folder's order.
                if (prefs.shouldShowHidden && path !in hiddenPaths) {
                    media.addAll(listMedia(path, true))
                    MediaRepository.sortMedia(prefs.getFolderSorting(path), media)
                }
                if (media.isNotEmpty()) {
                    dirs.add(createDirectory(context, path, media, prefs.albumCovers, hidden, prefs.pinnedFolders, true, noMediaFolders))
                }
            }
            // The page's folder table (photo or video folders) holds what was found, for the header totals.
            val table = getFolderDao(context).folders(mediaType)
            table.getAll().filter { old -> dirs.none { it.path == old.path } }.forEach { table.deleteDirPath(it.path) }
            dirs.forEach { table.insert(it) }
            activity?.runOnUiThread {
                AppState.refreshed = true
                (activity as? MainActivity)?.loadTotals()
                if (view != null) loadItems(dirs)
            }
        }
    }

    /** Shows the folders as the page's folders, at the top level. */
    fun loadItems(dirs: ArrayList<Directory>) {
        items = dirs
        searchQuery = ""
        searchPaths.retainAll(listOf(""))
        leaveGroup.isEnabled = false
        requireActivity().runOnUiThread(DirectoriesUpdater(dirs, this, false, ""))
    }

    /** The folders of dirs whose names hold text, those starting with it first, in the current group. */
    fun updateSearch(dirs: ArrayList<Directory>, text: String) {
        leaveGroup.isEnabled = searchPaths.size > 1
        val found = dirs.filter { it.name.contains(text, true) }.sortedWith(FolderQueryComparator<Directory>(text))
        requireActivity().runOnUiThread(DirectoriesUpdater(ArrayList(found), this, true, text))
    }

    /** The list was handed dirs: without folders the list is emptied. */
    fun onDirsLoaded(dirs: ArrayList<Directory>) {
        if (dirs.isEmpty()) (requireView().findViewById<MyRecyclerView>(R.id.directories_grid).adapter as? AlbumPresenter)?.updateDirs(dirs)
    }

    /** The list is on screen. */
    fun startTimer() {
        loaded = true
    }

    /**
     * Opens the folder's media (MediaActivity). The "Add Album" card asks the new folder's name in the
     * internal storage; FolderNameValidator then opens the screen that fills it.
     */
    fun openFolder(path: String) {
        if (path == getString(R.string.label_add_album)) {
            dismissPending = true
            FolderCreator(requireActivity() as BaseActivity, ContextUtils.getInternalStoragePath(requireContext())) { FolderNameValidator(this).invoke(it) }
            return
        }
        startActivity(Intent(requireContext(), MediaActivity::class.java).putExtra("directory", path).putExtra("isVideo", mediaType == 2))
    }

    /** The folders' media go (extensions.deleteFolders), then the list reloads (ReloadOnResultHandler). */
    override fun deleteFolders(folders: ArrayList<File>) {
        val adapter = view?.findViewById<MyRecyclerView>(R.id.directories_grid)?.adapter as? AlbumPresenter ?: return
        deleteFolders(adapter.activity, folders.mapTo(ArrayList()) { it.path }, ReloadOnResultHandler(adapter))
    }

    override fun onReloadRequested() = reload()

    override fun onFoldersSelected(folders: ArrayList<Directory>) {
    }
}

/** The photo page: folders holding images. */
class DirectoriesFragment : AlbumFragment(1)

/** The video page: folders holding videos. */
class AlbumsFragment : AlbumFragment(2)
