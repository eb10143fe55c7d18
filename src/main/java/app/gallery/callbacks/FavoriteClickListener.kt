package app.gallery.callbacks

import android.app.Activity
import android.widget.Toast
import app.folders.setFileHidden
import sas.gallery.activity.AddHiddenMediaActivity

/**
 * Hides the picked media (AddHiddenListCallback, in the background): each file gets a leading dot;
 * then the picker closes with RESULT_OK.
 */
class FavoriteClickListener(private val paths: ArrayList<*>, private val activity: AddHiddenMediaActivity) : () -> Unit {
    override fun invoke() {
        for (path in paths) {
            setFileHidden(activity, path as String, true, null)
        }
        activity.runOnUiThread {
            Toast.makeText(activity, "Media hide successfully.", Toast.LENGTH_SHORT).show()
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
