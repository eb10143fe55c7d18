/*
 * Handles the result of a delete. It closes the adapter's loading dialog on the UI thread, toasts
 * on failure, and on success prunes MediaActivity's shared mediaList.
 */
package callbacks

import com.google.gson.internal.ContextUtils
import sas.gallery.models.FileDirItem
import sas.gallery.R
import sas.gallery.activity.MediaActivity
import sas.gallery.models.Medium

/** After MediaActivity's files were deleted: the spinner closes, they leave the folder's list; an emptied folder goes. */
class DeleteCallback(private val files: ArrayList<FileDirItem>, private val activity: MediaActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // Dismissed whether or not the delete succeeded.
        activity.runOnUiThread { activity.getMediaAdapter()?.loadingDialog?.dismiss() }
        if (!success) {
            activity.runOnUiThread { ContextUtils.toast(activity, R.string.unknown_error_occurred, android.widget.Toast.LENGTH_SHORT) }
            return
        }
        // Matching is by path: every Medium whose path was deleted leaves the list, and entries
        // that are not Medium stay.
        val paths = files.map { it.path }
        MediaActivity.mediaList.removeAll { it is Medium && paths.contains(it.path) }
        // Checks that no Medium is left rather than for an empty list, since other entries may
        // remain.
        if (MediaActivity.mediaList.none { it is Medium }) {
            activity.deleteFolderIfEmpty()
        }
    }
}
