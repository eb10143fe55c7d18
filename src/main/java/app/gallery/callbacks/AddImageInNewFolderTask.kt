package app.gallery.callbacks

import sas.gallery.activity.AddImageInNewFolderNewActivity
import sas.gallery.models.MediaItem

/** Hands the loaded media to AddImageInNewFolderNewActivity, which keeps those of its tab's type. */
class AddImageInNewFolderTask(
    private val media: ArrayList<MediaItem>,
    private val activity: AddImageInNewFolderNewActivity
) : () -> Unit {
    override fun invoke() = activity.filterMedia(activity, media)
}
