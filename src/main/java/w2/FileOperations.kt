package w2

import android.app.Activity
import sas.gallery.models.FileDirItem
import utils.DialogUtils

/** The delete job under the name FavouriteActivity and AddImageInNewFolderNewActivity use. */
object FileOperations {
    @JvmStatic
    fun deleteFiles(activity: Activity, files: ArrayList<FileDirItem>, callback: (Boolean) -> Any?) =
        DialogUtils.removeFiles(activity, files, callback)
}
