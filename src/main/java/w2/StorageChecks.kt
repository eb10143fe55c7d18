package w2

import android.content.Context
import utils.FileUtils
import java.io.File

/** Path checks of FavouriteActivity and AddImageInNewFolderNewActivity. */
object StorageChecks {
    /** A storage root, which is never deleted. */
    @JvmStatic
    fun isPathExcluded(context: Context, path: String) = FileUtils.isProtectedPath(context, path)

    /** An existing folder the app can write to. */
    @JvmStatic
    fun isValidDestination(context: Context, path: String, unused: String?): Boolean {
        val folder = File(path)
        return folder.isDirectory && folder.canWrite()
    }
}
