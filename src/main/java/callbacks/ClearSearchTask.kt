package callbacks

import sas.gallery.activity.MediaActivity
import sas.gallery.models.MediaItem
import sas.gallery.models.Medium

/** Shows the folder's media whose names contain the text (all of them for an empty text). */
open class ClearSearchTask(private val activity: MediaActivity, private val text: String) : () -> Unit {
    override fun invoke() {
        val media = if (text.isEmpty()) {
            MediaActivity.mediaList
        } else {
            MediaActivity.mediaList.filter { it is Medium && it.name.contains(text, true) }.toCollection(ArrayList<MediaItem>())
        }
        activity.runOnUiThread {
            activity.getMediaAdapter()?.setMedia(media)
            activity.deleteItems(media)
        }
    }
}
