package app.gallery.callbacks

import android.view.View
import app.gallery.media.MediaAdapter
import com.advancehelper.views.MyGridLayoutManager
import kotlinx.android.synthetic.main.activity_add_image_in_new_folder_new.*
import sas.gallery.activity.AddImageInNewFolderNewActivity
import sas.gallery.models.MediaItem
import sas.gallery.models.Medium

/**
 * Shows the media to pick from in AddImageInNewFolderNewActivity; a click adds the medium to
 * selectedMedia or takes it out again.
 */
class MediaListRunnable(
    private val activity: AddImageInNewFolderNewActivity,
    private val media: ArrayList<MediaItem>
) : Runnable {
    override fun run() {
        with(activity) {
            ll_progress.visibility = View.GONE
            media_refresh_layout.isEnabled = true
            media_refresh_layout.isRefreshing = false
            media_empty_text_placeholder.visibility = if (media.isEmpty()) View.VISIBLE else View.GONE
            val adapter = getMediaAdapter()
            if (adapter == null) {
                media_grid.adapter = MediaAdapter(this, media, this, "show_all", media_grid, media_vertical_fastscroller) { item ->
                    if (item is Medium && !selectedMedia.remove(item)) selectedMedia.add(item)
                }
                (media_grid.layoutManager as MyGridLayoutManager).apply { spanSizeLookup = MediaSpanSizeLookup(getMediaAdapter(), this) }
            } else {
                adapter.setMedia(media)
            }
            deleteItems(media)
            updateGridSpacing(this)
            // The fast scroller learns the grid's content size once the grid is laid out.
            media_grid.post { GridScrollUpdater(media, this).invoke() }
        }
    }
}
