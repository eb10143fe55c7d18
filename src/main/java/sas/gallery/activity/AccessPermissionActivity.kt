package sas.gallery.activity

import android.os.Bundle
import app.base.BaseActivity
import app.clicks.ViewClickListener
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
        findViewById<android.view.View>(R.id.tvAllowAccess).setOnClickListener(ViewClickListener(this, 4))
    }
}
