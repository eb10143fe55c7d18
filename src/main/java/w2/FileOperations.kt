package w2

import android.app.Activity
import sas.gallery.models.FileDirItem
import utils.DialogUtils

/** The delete job under the name FavouriteActivity and AddImageInNewFolderNewActivity use; the callback runs on the UI thread. */
object FileOperations {
    @JvmStatic
    fun deleteFiles(activity: Activity, files: ArrayList<FileDirItem>, callback: (Boolean) -> Any?) =
        DialogUtils.removeFiles(activity, files) { success -> activity.runOnUiThread { callback(success) } }
}
