/*
 * Takes the outcome of a delete and, on the activity's UI thread, either reloads the media grid
 * through loadMedia or shows a short unknown-error toast.
 */
package app.gallery.callbacks

import com.google.gson.internal.ContextUtils
import sas.gallery.R
import sas.gallery.activity.AddImageInNewFolderNewActivity
import sas.gallery.models.FileDirItem

/** After AddImageInNewFolderNewActivity deleted files: the list is loaded again. */
class DeleteItemsCallback(
    private val items: ArrayList<FileDirItem>,
    private val activity: AddImageInNewFolderNewActivity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // runOnUiThread runs the block at once on the main thread, or posts it there from any
        // other thread, so loadMedia and the toast touch views only from the UI thread.
        activity.runOnUiThread {
            if (success) activity.loadMedia() else ContextUtils.toast(activity, R.string.unknown_error_occurred, android.widget.Toast.LENGTH_SHORT)
        }
    }
}
