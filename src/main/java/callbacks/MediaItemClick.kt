package callbacks

import android.content.Intent
import sas.gallery.activity.ImagePreviewActivity
import sas.gallery.activity.MediaActivity
import sas.gallery.models.Medium

/** A tap on a picture of MediaActivity's grid opens the viewer on the folder's list, as the favourites and places screens do. */
class MediaItemClick(private val activity: MediaActivity) : (Any) -> Unit {
    override fun invoke(item: Any) {
        if (item !is Medium || item.isVideo() || activity.isFinishing) {
            return
        }
        ImagePreviewActivity.mediaItems = MediaActivity.mediaList
        Intent(activity, ImagePreviewActivity::class.java).apply {
            putExtra("skip_authentication", activity.intent.getBooleanExtra("skip_authentication", false))
            putExtra("path", item.path)
            putExtra("show_all", false)
            putExtra("show_favorites", false)
            putExtra("show_recycle_bin", false)
            activity.startActivity(this)
        }
    }
}
