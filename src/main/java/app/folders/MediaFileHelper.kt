package app.folders

import android.app.Activity
import android.content.Context
import android.media.MediaScannerConnection

/** Media scanner helpers of the copy and move jobs. */
object MediaFileHelper {
    /** Hands the paths to the MediaStore scanner. */
    @JvmStatic
    fun rescanPaths(context: Context, paths: List<String>) {
        MediaScannerConnection.scanFile(context.applicationContext, paths.toTypedArray(), null, null)
    }

    /** Hides (a leading dot) or unhides the file; the callback gets the new path. */
    @JvmStatic
    fun toggleFileVisibility(activity: Activity, path: String, hide: Boolean, callback: ((String) -> Unit)?) =
        setFileHidden(activity, path, hide, callback)
}
