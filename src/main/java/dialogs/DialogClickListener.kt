package dialogs

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.gallery.callbacks.BaseClickActivity
import duplicates.DeleteDuplicatesTask

/**
 * Kind 1: the Ok of BaseClickActivity's permission dialog opens the all-files access settings; the
 * Cancel of DeleteDuplicatesTask's progress dialog stops showing the delete.
 */
class DialogClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (target is DeleteDuplicatesTask) {
            target.cancel(true)
            dialog.dismiss()
            return
        }
        val activity = target as BaseClickActivity
        dialog.dismiss()
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }
}
