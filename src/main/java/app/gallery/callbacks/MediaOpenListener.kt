/*
 * Opens a tapped item from the place screen, ignoring anything that is not a Medium and any tap
 * while the activity is finishing. A wallpaper request loads the file as a bitmap sized to the
 * desired wallpaper and hands it to WallpaperTarget. Videos with an .avi or .flv extension go to
 * any external viewer, and other videos go to VideoPlayerActivity with a playlist of the screen's
 * remaining playable videos. Everything else opens ImagePreviewActivity. The player and the
 * preview receive their lists through static fields set just before startActivity.
 */
package app.gallery.callbacks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast

import androidx.core.content.FileProvider

import com.bumptech.glide.request.RequestOptions
import sas.gallery.models.Medium

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.gms.internal.ads.PathUtils
import com.google.gson.internal.ContextUtils

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import sas.gallery.R
import sas.gallery.activity.ImagePreviewActivity
import sas.gallery.activity.PlaceActivity
import sas.gallery.videoplayer.VideoPlayerActivity

class MediaOpenListener(private val activity: PlaceActivity) : (Any) -> Unit {
    override operator fun invoke(it: Any) {
        if (it !is Medium || activity.isFinishing)
            return

        val path = it.path
        if (activity.intent.getBooleanExtra("set_wallpaper_intent", false)) {
            ContextUtils.toast(activity, R.string.setting_wallpaper, Toast.LENGTH_SHORT)
            val wantedWidth = activity.wallpaperDesiredMinimumWidth
            val wantedHeight = activity.wallpaperDesiredMinimumHeight
            val ratio = wantedWidth.toFloat() / wantedHeight
            // The requested width is the desired height multiplied by width/height. For example,
            // 2160x1080 gives a ratio of 2.0, so a 2160x1080 request.
            val options = RequestOptions().override(Math.round(wantedHeight * ratio), wantedHeight).centerCrop()
            // The bitmap is loaded straight from the file path, center-cropped to the requested
            // size, and delivered to WallpaperTarget.
            val builder: RequestBuilder<Bitmap> = Glide.with(activity).asBitmap().load(File(path)).apply(options)
            builder.into(WallpaperTarget(activity))
        } else if (PathUtils.isVideo(path)) {

            val extras = HashMap<String, Any>()
            extras["show_favorites"] = false
            if (activity.intent.getBooleanExtra("skip_authentication", false)) {
                extras["skip_authentication"] = true
            }
            // Content URIs come from this app's FileProvider authority, and the playlist below
            // builds its URIs the same way, so equal paths give equal URIs for indexOf.
            val newUri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(path))

            // Playlist of the videos the built-in player can handle
            val videos = activity.mediaItems.filterIsInstance<Medium>().filter { medium ->
                medium.isVideo() && PathUtils.getFilenameExtension(medium.path) != ".avi" && PathUtils.getFilenameExtension(medium.path) != ".flv"
            }
            val uriVideos = videos.map { medium ->
                FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(medium.path))
            } as ArrayList<Uri>
            val newMimeType = ContextUtils.getUriMimeType(activity, newUri, path)

            // Any player already open is closed before a new one starts or an external viewer is
            // chosen.
            VideoPlayerActivity.instance?.finish()

            val realPath = newUri.path!!
            // The extension is taken from the content URI path, dot included, so it matches the
            // .avi and .flv check.
            val extension = realPath.substring(realPath.lastIndexOf("."))

            if (extension == ".avi" || extension == ".flv") {
                val viewIntent = Intent(Intent.ACTION_VIEW)
                // The viewer is given the content URI and leave to read it.
                viewIntent.setDataAndType(newUri, "video/*")
                viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    // If no installed app can view the video, a toast is shown instead.
                    activity.startActivity(viewIntent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity, R.string.error_no_video_activity, Toast.LENGTH_SHORT).show()
                }
            } else {
                VideoPlayerActivity.playlist = uriVideos
                // The same two extensions are left out of the playlist, so for any other video the
                // tapped URI is looked up in that list.
                VideoPlayerActivity.playlistIndex = uriVideos.indexOf(newUri)

                Intent(activity.applicationContext, VideoPlayerActivity::class.java).apply {
                    setDataAndType(newUri, newMimeType)
                    // FORWARD_RESULT passes any pending result request on to the player, and the
                    // caller's extras are copied over too.
                    addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                    val bundle = activity.intent.extras
                    if (bundle != null)
                        putExtras(bundle)
                    activity.startActivity(this)
                    // Zero for both animations turns off the transition.
                    activity.overridePendingTransition(0, 0)
                }
            }
        } else {
            // The item list is handed over through a static field before the activity starts,
            // along with flags that mark the place screen as the origin.
            ImagePreviewActivity.mediaItems = activity.mediaItems
            Intent(activity, ImagePreviewActivity::class.java).apply {
                putExtra("skip_authentication", activity.intent.getBooleanExtra("skip_authentication", false))
                putExtra("path", path)
                putExtra("show_all", false)
                putExtra("show_favorites", false)
                putExtra("show_Place", true)
                putExtra("show_recycle_bin", false)
                activity.startActivity(this)
            }
        }
    }
}
