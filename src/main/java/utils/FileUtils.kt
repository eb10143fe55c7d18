package utils

import android.content.Context
import app.folders.getPrefs

/** File checks of the media screens. */
object FileUtils {
    /** The storage roots themselves may not be deleted. */
    @JvmStatic
    fun isProtectedPath(context: Context, path: String): Boolean {
        val prefs = context.getPrefs()
        return path.trimEnd('/') == prefs.internalStoragePath.trimEnd('/') || (prefs.usb.isNotEmpty() && path.trimEnd('/') == prefs.usb.trimEnd('/'))
    }
}
