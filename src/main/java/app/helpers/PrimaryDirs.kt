package app.helpers

import android.os.Environment
import java.io.File

/** The standard folders of the shared storage, whose media may be hidden only one by one. */
object PrimaryDirs {
    @JvmField val PRIMARY_DIR_1 = primary(Environment.DIRECTORY_DCIM)
    @JvmField val PRIMARY_DIR_2 = primary(Environment.DIRECTORY_PICTURES)
    @JvmField val PRIMARY_DIR_3 = primary(Environment.DIRECTORY_MOVIES)
    @JvmField val PRIMARY_DIR_4 = primary(Environment.DIRECTORY_DOWNLOADS)
    @JvmField val PRIMARY_DIR_5 = primary(Environment.DIRECTORY_MUSIC)

    private fun primary(name: String) = File(Environment.getExternalStorageDirectory(), name).path
}
