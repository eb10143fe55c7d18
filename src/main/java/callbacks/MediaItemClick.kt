/*
 * Handles a tap on a media grid item. Items that are not a Medium, and taps while the activity is
 * finishing, are ignored. Pictures open ImagePreviewActivity, which gets the shared
 * MediaActivity.mediaList through a static field. Videos open VideoPlayerActivity with a playlist
 * of FileProvider Uris built from that same list. .avi and .flv files are instead offered to any
 * app that can view video.
 */
package callbacks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import com.google.android.gms.internal.ads.PathUtils
import com.google.gson.internal.ContextUtils
import java.io.File
import sas.gallery.R
import sas.gallery.activity.ImagePreviewActivity
import sas.gallery.activity.MediaActivity
import sas.gallery.models.Medium
import sas.gallery.videoplayer.VideoPlayerActivity

/**
 * A tap on MediaActivity's grid: a picture opens the viewer on the folder's list, as the favourites and places
 * screens do; a video plays in the player with the folder's videos as playlist (.avi and .flv go to another app).
 */
class MediaItemClick(private val activity: MediaActivity) : (Any) -> Unit {
    override fun invoke(item: Any) {
        if (item !is Medium || activity.isFinishing) {
            return
        }
        if (item.isVideo()) {
            playVideo(item.path)
            return
        }
        // Set before startActivity, because the preview reads this static rather than an extra.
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

    private fun uriOf(path: String) = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(path))

    private fun playVideo(path: String) {
        val extension = PathUtils.getFilenameExtension(path)
        // The extension is not lower-cased, so "clip.AVI" fails this test and goes to the built-in
        // player.
        if (extension == ".avi" || extension == ".flv") {
            try {
                // The read grant lets the receiving app open the FileProvider Uri; with no such
                // app, a toast is shown instead.
                activity.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uriOf(path), "video/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(activity, R.string.error_no_video_activity, Toast.LENGTH_SHORT).show()
            }
            return
        }
        val uri = uriOf(path)
        // Leaves out .avi and .flv files in the same way as above. If the tapped file is missing
        // from mediaList, indexOf gives -1.
        val playlist = MediaActivity.mediaList.filterIsInstance<Medium>()
            .filter { it.isVideo() && PathUtils.getFilenameExtension(it.path) != ".avi" && PathUtils.getFilenameExtension(it.path) != ".flv" }
            .map { uriOf(it.path) }
        // A running player is finished before the statics it reads are replaced.
        VideoPlayerActivity.instance?.finish()
        VideoPlayerActivity.playlist = playlist
        VideoPlayerActivity.playlistIndex = playlist.indexOf(uri)
        Intent(activity.applicationContext, VideoPlayerActivity::class.java).apply {
            setDataAndType(uri, ContextUtils.getUriMimeType(activity, uri, path))
            addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            // Copies the caller's extras, such as skip_authentication, to the player.
            activity.intent.extras?.let { putExtras(it) }
            activity.startActivity(this)
            // (0, 0) turns off the transition animation.
            activity.overridePendingTransition(0, 0)
        }
    }
}
