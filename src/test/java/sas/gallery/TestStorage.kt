package sas.gallery

import android.app.AppOpsManager
import android.graphics.Bitmap
import android.os.Looper
import android.os.Process
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import org.robolectric.Shadows.shadowOf

/** The app's storage under Robolectric: all-files access, and waiting for background work to show on the main thread. */
object TestStorage {
    fun allowAllFiles() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    /** A small file in the folder, last modified on the given day (yyyy-MM-dd). */
    fun write(folder: File, name: String, day: String) = File(folder, name).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(10) { it.toByte() })
        setLastModified(SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day)!!.time)
    }

    /** A real JPEG of the given size in the file (its folder must exist). */
    fun writeJpeg(file: File, width: Int, height: Int) = file.outputStream().use {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }

    fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < until) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
