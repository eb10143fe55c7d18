package app.gallery.media

import android.app.ProgressDialog
import android.view.ViewGroup
import android.widget.TextView
import app.base.BaseActivity
import app.commons.askPassword
import app.dialogs.MoveDialog
import app.dialogs.ResultCallbackHolder
import app.folders.getFilesDirPath
import app.folders.moveFiles
import app.gallery.views.BottomBarVertical
import app.helpers.TaskRunner
import app.rename.BulkRenameDialog
import app.rename.RenameDialog
import app.tabs.ActivityHolder
import com.advancehelper.views.MyRecyclerView
import com.google.android.gms.internal.ads.PathUtils
import sas.gallery.R
import sas.gallery.callbacks.TrashDao
import sas.gallery.models.FileDirItem
import sas.gallery.models.MediaItem
import sas.gallery.models.Medium
import sas.gallery.models.SectionHeader

/**
 * The hidden-media list's adapter (AddHiddenMediaActivity): the media in sections; a tap selects or
 * unselects a medium (a check mark) and tells itemClick, a long press opens the selection menu
 * (select all, move, rename, hide, delete). The host (trashDao) deletes the files and reloads.
 */
open class MediaListPresenter(
    activity: BaseActivity,
    @JvmField var items: ArrayList<MediaItem>,
    host: TrashDao?,
    recyclerView: MyRecyclerView,
    itemClick: (Any) -> Any?
) : ActivityHolder(activity, recyclerView, itemClick, true) {
    /** The list under the name the delete actions use (the same list as items). */
    @JvmField
    var media: ArrayList<MediaItem> = items

    @JvmField
    var needsRefresh = false

    /** The list is closing, its host (trashDao) closed, then onClosed. */
    @JvmField
    var closing = false

    @JvmField
    var trashDao: TrashDao? = host

    @JvmField
    var progressDialog: ProgressDialog? = null

    @JvmField
    var lastMediaHash = items.hashCode()

    @JvmField
    var bottomBar: BottomBarVertical? = null

    // The deferred thumbnail load (ThumbnailRefresherAlt) runs only for paths still bound.
    @JvmField
    val boundPaths = ArrayList<String>()

    @JvmField
    val mediaPaths = ArrayList<String>()

    @JvmField
    val useHeader = false

    @JvmField
    val animateGifs = settings.prefs.getBoolean("animate_gifs", true)

    @JvmField
    val cropThumbnails = settings.prefs.getBoolean("crop_thumbnails", true)

    /** After a rename the list is reloaded by its host; the selection ends. */
    open fun onClosed() = finishActionMode()

    fun finishActMode() = finishActionMode()

    fun finishSelection() = finishActionMode()

    fun getSelectedItems(): ArrayList<Medium> =
        selectedKeys.mapNotNullTo(ArrayList()) { key -> items.firstOrNull { (it as? Medium)?.path?.hashCode() == key } as? Medium }

    fun getSelectedMedia(): ArrayList<Medium> = getSelectedItems()

    /** Move (false) or copy (true) the selection to a folder picked in the folder picker; the host reloads. */
    fun setSelectionActive(copy: Boolean) {
        val files = getSelectedItems().mapTo(ArrayList()) { FileDirItem(it.path, it.name) }
        if (files.isEmpty()) return
        moveFiles(activity, files, copy) { destination ->
            finishActionMode()
            if (destination != "None") trashDao?.clearAll()
        }
    }

    /** The fast-scroller bubble of a position: the medium's name. */
    fun getItemBubbleText(position: Int, sorting: Int, searchQuery: String, sortKey: String): String =
        (items.getOrNull(position) as? Medium)?.name ?: ""

    override fun getActionMenuId() = R.menu.cab_hidden_media

    override fun onActionItemClicked(id: Int) {
        if (selectedKeys.isEmpty()) return
        when (id) {
            R.id.cab_select_all -> selectAll()
            R.id.cab_move_to -> MoveDialog(activity, ConfirmDeleteAction(this))
            R.id.cab_hide -> TaskRunner.runInBackground(ProcessSelectionAction(this, true))
            R.id.cab_rename -> {
                val paths = getSelectedItems().map { it.path }
                if (paths.size == 1) RenameDialog(activity, paths[0], RenameInputCallback(this, paths[0]))
                else BulkRenameDialog(activity, ArrayList(paths), CancelAction(this))
            }
            R.id.cab_delete -> {
                if (settings.prefs.getBoolean("delete_password_protection", false)) {
                    askPassword(activity, RefreshAction(this) as () -> Unit)
                } else {
                    val paths = getSelectedItems().map { it.path }
                    val what = if (paths.size == 1) "\"" + PathUtils.getFilenameFromPath(paths[0]) + "\"" else resources.getQuantityString(R.plurals.delete_items, paths.size, paths.size)
                    val question = if (settings.isRecycleBinEnabled() && !paths[0].startsWith(getFilesDirPath(activity))) R.string.move_to_recycle_bin_confirmation else R.string.deletion_confirmation
                    ResultCallbackHolder(activity, String.format(resources.getString(question), what), ShowDeleteProgress(this) as (Boolean) -> Unit)
                }
            }
        }
    }

    /** Asks write access for the selection's folder, then RefreshMediaList takes the media out and hands them to the host. */
    private fun deleteSelected() {
        val path = getSelectedItems().firstOrNull()?.path ?: return
        @Suppress("UNCHECKED_CAST")
        activity.openPath(path, RefreshMediaList(this) as (Boolean) -> Unit)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position] is SectionHeader) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder =
        inflateHolder(if (viewType == 0) R.layout.thumbnail_section else R.layout.photo_item_grid, parent)

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val item = items[position]
        if (item is SectionHeader) {
            (holder.itemView as TextView).text = item.title
            return
        }
        val medium = item as Medium
        boundPaths.add(medium.path)
        holder.bind(medium, true, true, SelectionClick(medium, this))
    }

    override fun onViewRecycled(holder: MediaViewHolder) {
        super.onViewRecycled(holder)
        boundPaths.remove(holder.itemView.findViewById<TextView>(R.id.medium_name)?.tag)
    }

    override fun getSelectableItemCount() = items.count { it is Medium }

    override fun getIsItemSelectable(position: Int) = items.getOrNull(position) is Medium

    override fun getItemSelectionKey(position: Int) = (items.getOrNull(position) as? Medium)?.path?.hashCode()

    override fun getItemKeyPosition(key: Int) = items.indexOfFirst { (it as? Medium)?.path?.hashCode() == key }

    companion object {
        @JvmStatic
        fun deleteSelected(presenter: MediaListPresenter) = presenter.deleteSelected()
    }
}
