/*
 * Checks the vault settings switches against the config taken from the application. The switches
 * are image views whose drawable shows their state. While the lock is off, a click on the
 * fingerprint switch must show a toast and change nothing. The config keeps its values between the
 * clicks of one test, so the click order matters. The second test writes the config before the
 * activity is built, and expects the switches to show those saved values.
 */
package sas.gallery.activity

import android.widget.ImageView
import app.folders.config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sas.gallery.R

@RunWith(RobolectricTestRunner::class)
class VaultSettingsActivityTest {
    private val config = RuntimeEnvironment.getApplication().config

    private fun VaultSettingsActivity.switch(id: Int) = findViewById<ImageView>(id)

    /**
     * A switch counts as on when its drawable was made from the on resource, which the drawable
     * shadow records.
     */
    private fun ImageView.isOn() = shadowOf(drawable).createdFromResId == R.drawable.ic_switch_on

    @Test
    fun theLockTurnsOnAndOffAndTheFingerprintOnlyWithTheLockOn() {
        val activity = Robolectric.buildActivity(VaultSettingsActivity::class.java).setup().get()
        assertNull(activity.supportActionBar)
        val lock = activity.switch(R.id.imgEnableLockRight)
        val fingerprint = activity.switch(R.id.imgUnlockWithFingerPrintRight)

        // With the lock still off, the click must leave both the stored setting and the image off.
        fingerprint.performClick()
        assertEquals("Please enable lock first", ShadowToast.getTextOfLatestToast())
        assertFalse(config.isFingerprintEnabled)
        assertFalse(fingerprint.isOn())

        lock.performClick()
        assertTrue(config.isAppLockEnabled)
        assertTrue(lock.isOn())
        // With the lock on, the same click now turns fingerprint unlock on.
        fingerprint.performClick()
        assertTrue(config.isFingerprintEnabled)
        assertTrue(fingerprint.isOn())
        fingerprint.performClick()
        assertFalse(config.isFingerprintEnabled)

        lock.performClick()
        assertFalse(config.isAppLockEnabled)
        assertFalse(lock.isOn())
    }

    @Test
    fun theSwitchesShowTheSavedSettings() {
        config.isAppLockEnabled = true
        config.setFingerprintEnabled(true)
        val activity = Robolectric.buildActivity(VaultSettingsActivity::class.java).setup().get()
        assertTrue(activity.switch(R.id.imgEnableLockRight).isOn())
        assertTrue(activity.switch(R.id.imgUnlockWithFingerPrintRight).isOn())
    }
}
