package sas.gallery.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.clicks.FingerprintClickListener
import app.clicks.RecoverClickListener
import app.compat.ThemeHelper
import app.folders.config
import sas.gallery.R

/** The vault's settings: the lock on or off, and unlocking with the fingerprint (with the lock on). */
class VaultSettingsActivity : AppCompatActivity() {
    /** What the switches show; RecoverClickListener and FingerprintClickListener flip them with the setting. */
    @JvmField var isLockOff = true
    @JvmField var isFingerprintOff = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vault_settings)
        isLockOff = !config.isAppLockEnabled()
        isFingerprintOff = !config.isFingerprintEnabled()
        showSwitch(R.id.imgEnableLockRight, !isLockOff)
        showSwitch(R.id.imgUnlockWithFingerPrintRight, !isFingerprintOff)
        findCachedViewById(R.id.imgEnableLockRight)!!.setOnClickListener(RecoverClickListener(this, 2))
        findCachedViewById(R.id.imgUnlockWithFingerPrintRight)!!.setOnClickListener(FingerprintClickListener(this, 1))
        findCachedViewById(R.id.imgBack)!!.setOnClickListener { finish() }
    }

    private fun showSwitch(id: Int, on: Boolean) {
        (findCachedViewById(id) as ImageView).setImageDrawable(
            ThemeHelper.Drawables.getDrawable(this, if (on) R.drawable.ic_switch_on else R.drawable.ic_switch_off)
        )
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)
}
