/*
 * Adapter for a recyclable list that mixes section headers with media items, used to pick photos
 * for recovery. Headers get view type 0; every other item is cast to Medium and gets a video or
 * image type, and that type together with the list-or-grid preference picks the layout. Selection
 * is inherited from ActivityHolder and is keyed by the hash of each Medium's path; the helper
 * methods turn those hashes back into Medium objects and paths. updateMedia swaps in a copied list
 * and refreshes only when its hash differs from the one stored last.
 */
package app.gallery.media

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import app.folders.prefs
import app.gallery.callbacks.BaseProgressActivity
import app.tabs.ActivityHolder
import com.advancehelper.views.MyRecyclerView
import helpers.isDarkTheme
import sas.gallery.R
import sas.gallery.callbacks.TrashDao
import sas.gallery.models.Medium
import sas.gallery.models.SectionHeader
import sas.gallery.models.ThumbnailItem

class RecoverPhotoAdapter(
    activity: BaseProgressActivity,
    @JvmField var media: ArrayList<ThumbnailItem>,
    trashDao: TrashDao,
    path: String,
    view: MyRecyclerView,
    private val isSelectable: Boolean, itemClick: (Any) -> Any?
) : ActivityHolder(activity, view, itemClick, isSelectable) {
    private val TYPE_VIDEO = 1
    private val TYPE_IMAGE = 2

    /**
     * When "show_all" is true, the view type saved under the "show_all" key decides; otherwise the
     * one saved for this path does. A value of 2 selects the list layouts in onCreateViewHolder.
     */
    private val isListView = activity.prefs.prefs.getBoolean("show_all", false).let {
        activity.prefs.getFolderViewType(
            if (it) {
                "show_all"
            } else {
                path
            }
        ) == 2
    }

    @JvmField val boundPaths = ArrayList<String>()
    @JvmField val mediaPaths = ArrayList<String>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Hash of the current list, compared in updateMedia to skip refreshes when the content is
     * unchanged.
     */
    private var mediaHash = media.hashCode()

    private val isDarkTheme = isDarkTheme(activity)
    private val showHeader = activity.prefs.showHeader()
    @JvmField val useHeader = showHeader
    @JvmField val animateGifs = activity.prefs.prefs.getBoolean("animate_gifs", true)
    @JvmField val cropThumbnails = activity.prefs.prefs.getBoolean("crop_thumbnails", true)
    private val displayFileNames = activity.prefs.prefs.getBoolean("display_file_names", false)
    private val showFileTypes = activity.prefs.prefs.getBoolean("show_thumbnail_file_types", true)
    private val pathHashes = LinkedHashSet<Int>()

    init {
        // Only Medium entries add a path hash; section headers are skipped.
        for (medium in media) {
            (medium as? Medium)?.let {
                pathHashes.add(medium.path.hashCode())
            }
        }
    }

    /**
     * Headers are not counted: 2 headers and 5 media give 5.
     */
    override fun getSelectableItemCount() = media.filterIsInstance<Medium>().size

    override fun getItemViewType(position: Int): Int {
        return if (media[position] is SectionHeader) {
            0
        } else {
            // Any item that is not a SectionHeader must be a Medium, or this cast throws.
            val medium = media[position] as Medium
            if (medium.isGif() || medium.isVideo()) {
                TYPE_VIDEO
            } else {
                TYPE_IMAGE
            }
        }
    }

    override fun actionItemPressed(id: Int) {
        // With nothing selected, every action is ignored; the only id handled is select all.
        if (selectedHashes.isEmpty()) {
            return
        }

        when (id) {
            R.id.cab_select_all -> selectAll()
        }
    }

    override fun getIsItemSelectable(position: Int): Boolean {
        return media.getOrNull(position) !is SectionHeader
    }

    override fun getItemSelectionKey(position: Int): Int? {
        // Headers and positions outside the list give null, so they have no selection key.
        return (media.getOrNull(position) as? Medium)?.path?.hashCode()
    }

    override fun getItemKeyPosition(key: Int): Int {
        // Returns -1 when no Medium has a path with this hash.
        return media.indexOfFirst { (it as? Medium)?.path?.hashCode() == key }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityHolder.MediaViewHolder {
        val layout = if (viewType == 0) {
            R.layout.thumbnail_section_for_recover
        } else {
            if (isListView) {
                if (viewType == TYPE_IMAGE) {
                    R.layout.photo_item_list
                } else {
                    R.layout.video_item_list
                }
            } else {
                if (viewType == TYPE_IMAGE) {
                    R.layout.photo_item_grid
                } else {
                    R.layout.video_item_grid
                }
            }
        }

        return createViewHolder(layout, parent)
    }

    override fun onBindViewHolder(holder: ActivityHolder.MediaViewHolder, position: Int) {
        // A position outside the list binds nothing.
        val item = media.getOrNull(position) ?: return

        // Each bind appends the path, and onViewRecycled takes it out again.
        if (item is Medium) boundPaths.add(item.path)
        holder.bind(position, true, false, SelectionClick(item, this@RecoverPhotoAdapter))

        updateHolder(holder)
    }

    override fun onViewRecycled(holder: ActivityHolder.MediaViewHolder) {
        super.onViewRecycled(holder)
        // The path to drop is read from the tag of the medium_name view; if that view or its tag
        // is missing, nothing is removed.
        boundPaths.remove(holder.itemView.findViewById<TextView>(R.id.medium_name)?.tag)
    }

    override fun prepareActionMode(menu: MenuBuilder) {
        if (getSelectedItems().isEmpty()) return
        val itemsCount = getSelectableItemCount()
        // Capped at the selectable count, so if 5 media are all selected, showSelectAll is false
        // and the item reads "Deselect All"; with 3 of 5 selected it reads "Select All".
        val selectedItemsCnt = selectedHashes.size.coerceAtMost(itemsCount)
        val showSelectAll = selectedItemsCnt != itemsCount

        menu.apply {
            if (showSelectAll) {
                menu.findItem(R.id.cab_select_all).apply {
                    title = "Select All"
                    setIcon(activity.resources.getDrawable(R.drawable.ic_select_all_vector))
                }
            } else {
                menu.findItem(R.id.cab_select_all).apply {
                    title = "Deselect All"
                    setIcon(activity.resources.getDrawable(R.drawable.ic_deselect_all_vector))
                }
            }
        }
    }

    override fun getItemCount() = media.size

    override fun onActionModeStart() {}

    override fun onActionModeEnd() {}

    override val menuResId: Int
        get() = R.menu.menu_recover_photo

    fun formatItemDate(position: Int, sorting: Int, dateFormat: String, timeFormat: String): String {
        val item = media[position]
        return when (item) {
            is Medium -> {
                // Headers, and media whose formatDate gives null, both yield an empty string.
                item.formatDate(sorting, activity, dateFormat, timeFormat) ?: ""
            }

            else -> ""
        }
    }

    fun getSelectedItems(): ArrayList<Medium> {
        // Hashes that match no Medium in the current list are dropped, so the result can be
        // shorter than selectedHashes.
        return selectedHashes.mapNotNull { hash ->
            media.firstOrNull { (it as? Medium)?.path?.hashCode() == hash } as? Medium
        } as ArrayList<Medium>
    }

    fun getSelectedImages() = getSelectedItems()

    /** Selects every photo, or none when all are selected already. */
    fun toggleSelectAll() {
        // With 3 of 5 selected, select is true and all items are selected; with 5 of 5, it is
        // false and all are cleared. The loop passes header positions as well.
        val select = selectedHashes.size < getSelectableItemCount()
        for (position in 0 until itemCount) {
            toggleItemSelection(position, select, false)
        }
    }

    fun getSelectedPaths(): ArrayList<String> {
        return getSelectedItems().map { it.path } as ArrayList<String>
    }

    fun updateMedia(newMedia: ArrayList<ThumbnailItem>) {
        // The shallow copy keeps the caller's later edits to newMedia out of the adapter's list; a
        // list whose elements give the same hashes in the same order leaves the adapter unchanged.
        val thisMedia = newMedia.clone() as ArrayList<ThumbnailItem>
        if (thisMedia.hashCode() != mediaHash) {
            mediaHash = thisMedia.hashCode()
            media = thisMedia
            notifyDataSetChanged()
            // Runs after the data change is announced, so the selection is refreshed against the
            // new list.
            refreshSelection()
        }
    }

}
