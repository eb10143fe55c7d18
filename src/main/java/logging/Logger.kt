package logging

import android.util.Log

/** Debug log lines of the app, formatted like String.format. */
object Logger {
    @JvmStatic
    fun debug(format: String, vararg args: Any?) {
        Log.d("Gallery", String.format(format, *args))
    }
}
