/*
 * Applies a loaded media list to MediaActivity's views, so it must run on the main thread. It
 * hides the progress view, stops the refresh spinner, and shows either the empty placeholder or
 * the grid. The first run creates a MediaAdapter that uses MediaItemClick for taps and reloads on
 * refresh, then wires one fast scroller. Later runs only hand the new list to the existing
 * adapter. Layout, decoration and scroller updates follow in both cases.
 */
package callbacks

import android.view.View
import app.folders.getPrefs
import app.gallery.callbacks.MediaHorizontalScrollCallback
import app.gallery.callbacks.MediaVerticalScrollCallback
import app.gallery.media.MediaAdapter
import interfaces.RefreshListener
import kotlinx.android.synthetic.main.activity_media.*
import sas.gallery.activity.MediaActivity
import sas.gallery.models.MediaItem

/** Shows a loaded folder in MediaActivity's grid: a new adapter the first time, else its list replaced. */
class MediaListUpdate(private val activity: MediaActivity, private val media: ArrayList<MediaItem>) : Runnable {
    override fun run() {
        with(activity) {
            ll_progress.visibility = View.GONE
            media_refresh_layout.isRefreshing = false
            media_empty_text_placeholder.visibility = if (media.isEmpty()) View.VISIBLE else View.GONE
            media_grid.visibility = if (media.isEmpty()) View.GONE else View.VISIBLE
            val adapter = getMediaAdapter()
            if (adapter == null) {
                media_grid.adapter = MediaAdapter(this, media, this, path, media_grid, media_vertical_fastscroller, MediaItemClick(this)).apply {
                    refreshListener = RefreshListener { loadMedia() }
                }
                // The bubble tells the item the scroller reaches, in the folder's sort order.
                val sorting = getPrefs().getFolderSorting(if (path.isEmpty()) "show_all" else path)
                // Only the scroller matching the scrollHorizontally preference is wired. An empty
                // path reads the sorting saved under "show_all".
                if (getPrefs().scrollHorizontally) {
                    media_horizontal_fastscroller.setViews(media_grid, media_refresh_layout, MediaHorizontalScrollCallback(this, sorting))
                } else {
                    media_vertical_fastscroller.setViews(media_grid, media_refresh_layout, MediaVerticalScrollCallback(this, sorting))
                }
            } else {
                // An existing adapter keeps its click and refresh listeners; only its list
                // changes.
                adapter.setMedia(media)
            }
            updateGridLayout()
            deleteItems(media)
            updateItemDecoration(media)
            setupFastScroller(media)
        }
    }
}
