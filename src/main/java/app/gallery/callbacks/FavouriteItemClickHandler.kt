package app.gallery.callbacks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import com.google.android.gms.internal.ads.PathUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.File
import sas.gallery.models.Medium
import sas.gallery.R
import sas.gallery.activity.FavouriteActivity
import sas.gallery.activity.ImagePreviewActivity
import sas.gallery.videoplayer.VideoPlayerActivity

// Called when an item in the list is clicked
class FavouriteItemClickHandler(
    val activity: FavouriteActivity
) : (Any) -> Unit
{
    // Clicks on anything other than a Medium, or clicks while the activity is finishing, are
    // ignored.
    override fun invoke(input: Any)
    {
        // Only handle clicks on media files
        if (input is  Medium && !activity.isFinishing) {
            val path = input.path // Get the file path of the clicked item

            // If the intent was to set wallpaper
            if (activity.intent.getBooleanExtra("set_wallpaper_intent", false)) {
                com.google.gson.internal.ContextUtils.toast(activity, R.string.setting_wallpaper, Toast.LENGTH_SHORT)

                val desiredMinWidth = activity.wallpaperDesiredMinimumWidth
                val desiredMinHeight = activity.wallpaperDesiredMinimumHeight

                // Calculate aspect ratio and desired width
                val ratio = desiredMinWidth.toFloat() / desiredMinHeight
                // The height times the ratio gives back the desired width, so 1080 x 1920 asks for
                // 1080 wide by 1920 high. A zero desired height makes the ratio infinite
                // or NaN, which makes the width 0.
                val width = Math.round(desiredMinHeight * ratio)

                val options = RequestOptions()
                    .override(width, desiredMinHeight)
                    .centerCrop()

                // Use Glide to load and resize image
                val request = Glide.with(activity).asBitmap()
                    .load(File(path))
                    .apply(options)

                // Asynchronously load and set the bitmap as wallpaper
                request.into(WallpaperSetCallback(activity))

            }
            else if ( PathUtils.isVideo(path))  // If the file is a video
            {
                val extras = HashMap<String, Any>()
                extras["show_favorites"] = activity.folderKey == "favorites"

                if (activity.intent.getBooleanExtra("skip_authentication", false))
                {
                    extras["skip_authentication"] = true
                }

                // Create a secure URI using FileProvider for sharing the file
                val provider = activity.packageName + ".fileprovider"
                val uri = FileProvider.getUriForFile(activity, provider, File(path))

                // Collect the URIs of all favourite videos except AVI and FLV
                val videoUris = FavouriteActivity.favoriteMedia.filterIsInstance<Medium>()
                    .filter { it.isVideo() && PathUtils.getFilenameExtension(it.path) != ".avi" && PathUtils.getFilenameExtension(it.path) != ".flv" }
                    .map { FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(it.path)) }

                // Get the MIME type of the file
                val mimeType = com.google.gson.internal.ContextUtils.getUriMimeType(activity, uri, path)

                // Close the player if it's already open
                VideoPlayerActivity.instance?.finish()

                // If it's an AVI or FLV video, open with an external app
                val uriExtension = uri.path!!.substring(uri.path!!.lastIndexOf("."))
                // The comparison is case-sensitive, so ".AVI" goes to the internal player. A path
                // without a dot makes substring(-1) above throw before this check is reached.
                if (uriExtension == ".avi" || uriExtension == ".flv")
                {
                    // Open AVI/FLV with external video player, which may read the content URI
                    // built above
                    val viewIntent = Intent(Intent.ACTION_VIEW)
                    viewIntent.setDataAndType(uri, "video/*")
                    viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    try {
                        activity.startActivity(viewIntent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(activity, R.string.error_no_video_activity, Toast.LENGTH_SHORT).show()
                    }
                }
                else
                {
                    // For other video files, open in the internal video player
                    VideoPlayerActivity.videoUris = videoUris

                    // Set starting index
                    VideoPlayerActivity.videoIndex = videoUris.indexOf(uri)

                    // The static list and index above are set before the player starts. videoIndex
                    // is -1 when the clicked file is not in the filtered list.
                    val playerIntent = Intent(activity.applicationContext, VideoPlayerActivity::class.java)
                    playerIntent.setDataAndType(uri, mimeType) // Set URI and MIME type
                    // A result set by the player goes back to whoever started this activity.
                    playerIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)

                    // Pass extras if needed
                    activity.intent.extras?.let { playerIntent.putExtras(it) }

                    activity.startActivity(playerIntent)
                    // This turns off the transition for the player that was just started, so it
                    // must come after startActivity.
                    activity.overridePendingTransition(0, 0)
                }
            }
            else  // If it's an image
            {
                ImagePreviewActivity.previewMedia = FavouriteActivity.favoriteMedia
                val imagePathIntent = Intent(activity, ImagePreviewActivity::class.java)
                imagePathIntent.putExtra(
                    "skip_authentication",
                    activity.intent.getBooleanExtra("skip_authentication", false)
                )
                imagePathIntent.putExtra("path", path)
                imagePathIntent.putExtra("show_all", false)
                // This is always true here, whatever folderKey is; only the recycle bin flag
                // depends on folderKey.
                imagePathIntent.putExtra("show_favorites", true)
                imagePathIntent.putExtra("show_recycle_bin", activity.folderKey == "recycle_bin")

                activity.startActivity(imagePathIntent)
            }
        }
    }
}
