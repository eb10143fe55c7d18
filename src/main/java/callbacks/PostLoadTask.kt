package callbacks

import sas.gallery.activity.MediaActivity

/** After a load: a folder that has no media left is removed (MediaActivity.deleteFolderIfEmpty). */
class PostLoadTask(private val activity: MediaActivity) : () -> Unit {
    override fun invoke() {
        if (MediaActivity.mediaList.isEmpty()) {
            activity.deleteFolderIfEmpty()
        }
    }
}
