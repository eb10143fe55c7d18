package utils

import android.content.Context
import app.folders.getPrefs
import com.google.android.gms.internal.ads.PathUtils
import java.io.File

/** File checks of the media screens. */
object FileUtils {
    @JvmStatic
    fun pathExists(context: Context, path: String, sdCardPath: String?) = File(path).exists()

    /** Paths in Android/data or Android/obb are written through a document tree. */
    @JvmStatic
    fun needsDocumentAccess(context: Context, path: String) = PathUtils.isAndroidDataOrObbPath(path)

    /** The storage roots themselves may not be deleted. */
    @JvmStatic
    fun isProtectedPath(context: Context, path: String): Boolean {
        val prefs = context.getPrefs()
        return path.trimEnd('/') == prefs.internalStoragePath.trimEnd('/') || (prefs.usb.isNotEmpty() && path.trimEnd('/') == prefs.usb.trimEnd('/'))
    }
}
