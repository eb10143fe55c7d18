package sas.gallery.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.base.BaseActivity
import app.gallery.tasks.ActionRunnable
import sas.gallery.R

/**
 * The premium helper's permission screen (API 30+): asks for access to all files, then marks the
 * intro complete and opens the home screen.
 */
class AccessPermissionActivity : BaseActivity() {
    companion object {
        @JvmField var requestCode = 2296
    }

    @JvmField val manageStorageRequestCode = requestCode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_access_permission)
        // TODO(clicks): app.clicks.ViewClickListener(this, 4) once app.clicks comes into the build.
        findViewById<android.view.View>(R.id.tvAllowAccess).setOnClickListener { onAllowClicked() }
    }

    /** ViewClickListener case 4: the settings screen while access is missing, else the home screen. */
    private fun onAllowClicked() {
        if (!isAllFilesAccessGranted()) {
            val intent = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", Uri.parse("package:$packageName"))
            try {
                startActivityForResult(intent, manageStorageRequestCode)
            } catch (e: Exception) {
                // No settings screen to handle the request
            }
        } else {
            Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(this, 5), 0L)
        }
    }
}
