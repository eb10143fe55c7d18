package app.gallery.media

import android.graphics.Color
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseActivity
import app.folders.getEmptyPathList
import app.folders.getPrefs
import app.folders.renameFolderInDb
import app.dialogs.HiddenDirectoryAlertDialog
import app.dialogs.ResultCallbackHolder
import app.helpers.AppConfig
import app.helpers.PrimaryDirs
import app.helpers.TaskRunner
import app.rename.RenameDialog
import app.tabs.ActivityHolder
import com.advancehelper.views.FastScroller
import com.advancehelper.views.MyRecyclerView
import com.google.android.gms.internal.ads.PathUtils
import sas.gallery.R
import sas.gallery.callbacks.FolderEventListener
import sas.gallery.models.Directory
import java.io.File

/**
 * The folder lists' adapter, one cell per folder (DirItemBinder): a tap hands the folder to the
 * handler, a long press starts selecting; the selected folders can be hidden (a .nomedia in each)
 * or shown again.
 */
open class AlbumPresenter(
    activity: BaseActivity,
    @JvmField var dirs: ArrayList<Directory>,
    @JvmField val listener: FolderEventListener?,
    recyclerView: MyRecyclerView,
    @JvmField val isPickIntent: Boolean,
    @JvmField val swipeRefreshView: SwipeRefreshLayout?,
    @JvmField val scroller: FastScroller?,
    handler: (Any) -> Any?
) : ActivityHolder(activity, recyclerView, { handler(it) }, false) {
    companion object {
        /** Shows the folders again after a hide, with their names as they are now. */
        @JvmStatic
        fun updateDirectories(presenter: AlbumPresenter) {
            presenter.listener?.refreshItems()
        }

        /** Loads the folders again after an unhide. */
        @JvmStatic
        fun refresh(presenter: AlbumPresenter) {
            presenter.listener?.refreshItems()
        }
    }

    /** OK of HiddenDirectoryAlertDialog: a single primary folder opens, so that its media can be hidden. */
    class HideCallback(private val presenter: AlbumPresenter, private val paths: List<String>) : (Boolean) -> Unit {
        override fun invoke(ok: Boolean) {
            val dir = presenter.dirs.firstOrNull { it.path == paths.singleOrNull() }
            if (ok && dir != null) presenter.itemClick(dir)
        }
    }

    @JvmField val config: AppConfig = activity.getPrefs()
    val prefs get() = config
    @JvmField var lastDirsHash = dirs.hashCode()

    /** The page the list belongs to. */
    @JvmField var host: Fragment? = null

    private val addAlbum = activity.getString(R.string.label_add_album)
    @JvmField val isListViewType = config.folderViewType == 2
    @JvmField val cropThumbnails = config.prefs.getBoolean("crop_thumbnails", true)
    @JvmField val isCrop = cropThumbnails
    @JvmField val animateGifs = config.prefs.getBoolean("animate_gifs", true)
    @JvmField val folderStyle = config.prefs.getInt("folder_style", 1)
    @JvmField val limitFolderTitle = config.prefs.getBoolean("limit_folder_title", false)
    @JvmField val showMediaCount = config.prefs.getInt("folder_media_count", 1)
    @JvmField val groupSubfolders = config.groupDirectSubfolders
    @JvmField val textColor = Color.DKGRAY
    @JvmField val checkColor = Color.WHITE
    @JvmField val checkTint = Color.BLUE

    /** Loads the folders again (ReloadAction, RefreshListAction and the reload handlers). */
    fun reload() {
        listener?.refreshItems()
    }

    /** Forgets the shown list, so that the next updateDirs draws the folders anew. */
    fun reset() {
        lastDirsHash = 0
    }

    fun setHostFragment(fragment: Fragment) {
        host = fragment
    }

    override fun getItemCount() = dirs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = inflateHolder(R.layout.album_item, parent)

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val dir = dirs[position]
        holder.bind(dir, true, !isPickIntent && dir.path != addAlbum, DirItemBinder(this, dir, holder))
    }

    fun updateDirs(newDirs: ArrayList<Directory>) {
        if (newDirs.hashCode() != lastDirsHash) {
            lastDirsHash = newDirs.hashCode()
            dirs = newDirs
            notifyDataSetChanged()
            finishActionMode()
        }
    }

    /** The list is emptied while the vault loads again. */
    fun clearItems() = updateDirs(ArrayList())

    fun finishActMode() = finishActionMode()

    /** Drops the folders the lists leave out (filterItem.displayItem false). */
    fun updateGridPosition(hidden: ArrayList<Directory>) {
        if (hidden.isNotEmpty()) updateDirs(ArrayList(dirs - hidden.toSet()))
    }

    override fun getActionMenuId() = R.menu.cab_directories

    override fun onActionItemClicked(id: Int) {
        when (id) {
            R.id.cab_hide -> hideFolders()
            R.id.cab_unhide -> unhideFolders()
            R.id.cab_select_all -> selectAll()
            R.id.cab_delete -> askConfirmDelete()
            R.id.cab_rename -> renameFolder()
            R.id.cab_remove_from_favorites -> removeFromFavorites()
        }
    }

    override fun onPrepareActionMenu(menu: MenuBuilder) {
        val selected = selectedPaths()
        menu.findItem(R.id.cab_hide).isVisible = selected.any { !PathUtils.containsNoMedia(it) }
        menu.findItem(R.id.cab_unhide).isVisible = selected.any { PathUtils.containsNoMedia(it) }
        menu.findItem(R.id.cab_rename).isVisible = selected.size == 1
        val favorites = getEmptyPathList(activity)
        menu.findItem(R.id.cab_remove_from_favorites).isVisible = selected.any { it in favorites }
    }

    override fun getSelectableItemCount() = dirs.count { it.path != addAlbum }

    override fun getIsItemSelectable(position: Int) = dirs.getOrNull(position)?.path.let { it != null && it != addAlbum }

    override fun getItemSelectionKey(position: Int) = dirs.getOrNull(position)?.path?.hashCode()

    override fun getItemKeyPosition(key: Int) = dirs.indexOfFirst { it.path.hashCode() == key }

    private fun selectedDirs() = dirs.filter { selectedKeys.contains(it.path.hashCode()) }

    private fun selectedPaths() = dirs.filter { selectedKeys.contains(it.path.hashCode()) }.map { it.path }

    /**
     * A .nomedia in each folder (CreateNoMediaFile), one folder after the other: each one leaves
     * the list (UpdateAdapterRunnable, posted to the main thread) before the next is hidden. The
     * standard folders of the storage are refused (HiddenDirectoryAlertDialog).
     */
    private fun hideFolders() {
        val primary = listOf(PrimaryDirs.PRIMARY_DIR_1, PrimaryDirs.PRIMARY_DIR_2, PrimaryDirs.PRIMARY_DIR_3, PrimaryDirs.PRIMARY_DIR_4, PrimaryDirs.PRIMARY_DIR_5)
        val (refused, paths) = selectedPaths().partition { it in primary }
        finishActionMode()
        if (refused.isNotEmpty()) HiddenDirectoryAlertDialog(activity, ArrayList(refused), HideCallback(this, refused))
        hideNext(ArrayDeque(paths))
    }

    private fun hideNext(paths: ArrayDeque<String>) {
        val path = paths.removeFirstOrNull() ?: return
        TaskRunner.runInBackground {
            CreateNoMediaFile(this, path).invoke(true)
            activity.runOnUiThread { hideNext(paths) }
        }
    }

    /** The .nomedia goes and the folder's files are scanned again (ToggleFoldersVisibility). */
    private fun unhideFolders() {
        val paths = selectedPaths().filter { PathUtils.containsNoMedia(it) }
        finishActionMode()
        paths.forEach { ToggleFoldersVisibility(this, it, it).invoke(true) }
    }

    /**
     * After a yes to the question the folders' write access is checked, then the host deletes them
     * (FileDeleteResultHandler).
     */
    private fun askConfirmDelete() {
        val folders = selectedDirs()
        if (folders.isEmpty()) return
        val items = if (folders.size == 1) "\"" + folders[0].name + "\"" else resources.getQuantityString(R.plurals.delete_items, folders.size, folders.size)
        val files = kotlin.jvm.internal.Ref.ObjectRef<ArrayList<File>>()
        files.element = folders.mapTo(ArrayList()) { File(it.path) }
        ResultCallbackHolder(activity, String.format(resources.getString(R.string.deletion_confirmation), items)) { yes ->
            finishActionMode()
            if (yes) activity.handleWriteAccess(folders[0].path, FileDeleteResultHandler(this, files))
        }
    }

    /** The folder takes the typed name on disk and in the database, then the list reloads (ReloadAction). */
    private fun renameFolder() {
        val path = selectedPaths().singleOrNull() ?: return
        finishActionMode()
        RenameDialog(activity, path) { newPath ->
            TaskRunner.runInBackground {
                renameFolderInDb(activity, path, newPath)
                activity.runOnUiThread { ReloadAction(this).invoke() }
            }
        }
    }

    /** The selected folders leave the favourites, each followed by a reload (MoveToTrashAction). */
    private fun removeFromFavorites() {
        val folders = selectedDirs()
        finishActionMode()
        TaskRunner.runInBackground { folders.forEach { MoveToTrashAction(this, it).invoke() } }
    }
}
