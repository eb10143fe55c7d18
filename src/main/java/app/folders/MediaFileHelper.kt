package app.folders

import android.content.Context
import android.media.MediaScannerConnection

/** Media scanner helpers of the copy and move jobs. */
object MediaFileHelper {
    /** Hands the paths to the MediaStore scanner. */
    @JvmStatic
    fun rescanPaths(context: Context, paths: List<String>) {
        MediaScannerConnection.scanFile(context.applicationContext, paths.toTypedArray(), null, null)
    }
}
