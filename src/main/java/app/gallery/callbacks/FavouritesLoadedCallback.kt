/*
 * Shows loaded favourite media in FavouriteActivity. It stores the list in the shared
 * favoriteMedia, stops the refresh spinner and shows the placeholder only when the list is empty.
 * The first call builds the grid's MediaAdapter, its span lookup and both fast scrollers; later
 * calls only hand the existing adapter the new list. Each call then runs the scroll updater after
 * the grid's layout, followed by deleteItems and updateGridSpacing.
 */
package app.gallery.callbacks

import android.view.View
import app.gallery.media.MediaAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.folders.getPrefs
import com.advancehelper.views.FastScroller
import com.advancehelper.views.MyGridLayoutManager
import com.advancehelper.views.MyTextView
import utils.ViewHelper
import sas.gallery.R
import sas.gallery.activity.FavouriteActivity
import sas.gallery.models.MediaItem

/** Shows the loaded favourites in FavouriteActivity's grid, or the empty placeholder. */
class FavouritesLoadedCallback(private val activity: FavouriteActivity) : (ArrayList<MediaItem>) -> Unit {
    override fun invoke(media: ArrayList<MediaItem>) {
        // The static field is written before any view work, so it holds this list even if a later
        // step throws.
        FavouriteActivity.favoriteMedia = media
        with(activity) {
            findViewById<SwipeRefreshLayout>(R.id.media_refresh_layout).isRefreshing = false
            findViewById<MyTextView>(R.id.media_empty_text_placeholder).visibility = if (media.isEmpty()) View.VISIBLE else View.GONE
            val adapter = getMediaAdapter()
            val grid = findViewById<com.advancehelper.views.MyRecyclerView>(R.id.media_grid)
            if (adapter == null) {
                val created = MediaAdapter(this, media, this, "favorites", grid, findViewById(R.id.media_vertical_fastscroller), FavouriteItemClickHandler(this))
                grid.adapter = created
                // This cast assumes the grid's layout manager is a MyGridLayoutManager; any other
                // manager throws ClassCastException here.
                val manager = grid.layoutManager as MyGridLayoutManager
                manager.spanSizeLookup = FavouriteSpanSizeLookup(created, manager)
                // The fast scrollers' bubbles tell the date of the item reached.
                val sorting = getPrefs().getFolderSorting(folderKey)
                val refresh = findViewById<SwipeRefreshLayout>(R.id.media_refresh_layout)
                // Both scrollers get the same sorting read for folderKey, so their bubbles follow
                // one order.
                findViewById<FastScroller>(R.id.media_vertical_fastscroller).setViews(grid, refresh, FavouriteVerticalScrollerUpdater(this, sorting))
                findViewById<FastScroller>(R.id.media_horizontal_fastscroller).setViews(grid, refresh, FavouriteHorizontalScrollerUpdater(this, sorting))
            } else {
                adapter.setMedia(media)
            }
            // The update is deferred until the grid's layout, so it measures the new content
            // rather than the old.
            ViewHelper.onGlobalLayout(grid) { FavouriteScrollUpdater(media, this).invoke() }
            deleteItems(media)
            updateGridSpacing(this)
        }
    }
}
