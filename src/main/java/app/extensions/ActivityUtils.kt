package app.extensions

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.internal.ads.MessageConfirmDialog

/** Dialog helpers of the app's screens. */
object ActivityUtils {
    /**
     * Shows the dialog with the view as its content, titled titleText or else titleId (0: none).
     * defaults are the default-argument bits the Java callers pass along.
     */
    @JvmStatic
    fun setupDialog(activity: Activity, view: View, dialog: AlertDialog, titleId: Int, titleText: String?, defaults: Int) {
        dialog.setView(view)
        if (titleText != null) dialog.setTitle(titleText) else if (titleId != 0) dialog.setTitle(titleId)
        if (!activity.isFinishing) dialog.show()
    }

    /** Asks the user to confirm the value in a yes/no dialog; the callback gets the answer. */
    @JvmStatic
    fun confirmSelection(activity: Activity, value: String, callback: (Boolean) -> Unit) {
        MessageConfirmDialog(activity, value, callback)
    }
}
