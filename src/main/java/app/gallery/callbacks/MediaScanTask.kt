package app.gallery.callbacks

import sas.gallery.activity.MediaActivity
import sas.gallery.models.MediaItem

/** Hands a loaded folder to MediaActivity (kept as its list, shown on the main thread). */
class MediaScanTask(private val media: ArrayList<MediaItem>, private val activity: MediaActivity) : () -> Unit {
    override fun invoke() = MediaActivity.setupAdapter(activity, media)
}
