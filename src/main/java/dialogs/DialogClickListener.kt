package dialogs

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.gallery.callbacks.BaseClickActivity

/** The Ok of BaseClickActivity's permission dialog (kind 1): opens the all-files access settings. */
class DialogClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val activity = target as BaseClickActivity
        dialog.dismiss()
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }
}
