package app.gallery.callbacks

import android.view.View
import app.gallery.media.MediaAdapter
import com.advancehelper.views.MyTextView
import sas.gallery.R
import sas.gallery.activity.FavouriteActivity
import sas.gallery.models.MediaItem

/** Shows the loaded favourites in FavouriteActivity's grid, or the empty placeholder. */
class FavouritesLoadedCallback(private val activity: FavouriteActivity) : (ArrayList<MediaItem>) -> Unit {
    override fun invoke(media: ArrayList<MediaItem>) {
        FavouriteActivity.favoriteMedia = media
        with(activity) {
            findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.media_refresh_layout).isRefreshing = false
            findViewById<MyTextView>(R.id.media_empty_text_placeholder).visibility = if (media.isEmpty()) View.VISIBLE else View.GONE
            val adapter = getMediaAdapter()
            if (adapter == null) {
                val grid = findViewById<com.advancehelper.views.MyRecyclerView>(R.id.media_grid)
                grid.adapter = MediaAdapter(this, media, this, "favorites", grid, findViewById(R.id.media_vertical_fastscroller)) {}
            } else {
                adapter.setMedia(media)
            }
            deleteItems(media)
            updateGridSpacing(this)
        }
    }
}
