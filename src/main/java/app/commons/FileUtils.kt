package app.commons

import android.content.Context
import app.folders.getPrefs
import com.google.android.gms.internal.ads.PathUtils

/** Layout and storage checks of MediaAdapter. */
object FileUtils {
    /** The grid uses more columns than the default three. */
    @JvmStatic
    fun isCompactView(context: Context) = context.getPrefs().mediaColumnCnt > 3

    /** The path lies where only document access can write (Android/data, Android/obb, the USB stick). */
    @JvmStatic
    fun needsWritePermission(context: Context, path: String): Boolean {
        val usb = context.getPrefs().usb
        return PathUtils.isAndroidDataOrObbPath(path) || (usb.isNotEmpty() && path.startsWith(usb))
    }
}
