/*
 * Checks a PremiumPreference placed on the settings screen. A click opens RelaunchPremiumActivity
 * and never runs the preference's own listener. On the offer screen the purchase button neither
 * closes the screen nor unlocks the preference, and the close button finishes it.
 */
package sas.gallery.activity

import android.view.View
import com.zipoapps.premiumhelper.ui.preferences.PremiumPreference
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sas.gallery.R

@RunWith(RobolectricTestRunner::class)
class PremiumOfferTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aLockedPreferenceOpensTheOfferWhereBuyingUnlocksNothing() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        var ownClicks = 0
        val preference = PremiumPreference(settings).apply {
            key = "hide_ads"
            setOnPreferenceClickListener { ownClicks++; true }
        }

        preference.performClick()
        // The offer is read from the application's shadow, so it was started from the app context.
        val offer = shadowOf(app).nextStartedActivity
        assertEquals(RelaunchPremiumActivity::class.java.name, offer.component!!.className)
        // The source is PREFERENCE_ followed by the preference key.
        assertEquals("PREFERENCE_hide_ads", offer.getStringExtra("source"))

        val screen = Robolectric.buildActivity(RelaunchPremiumActivity::class.java, offer).setup().get()
        screen.findViewById<View>(R.id.relaunch_premium_purchase_button).performClick()
        // The purchase tap keeps the offer open.
        assertFalse(screen.isFinishing)
        preference.performClick()
        assertEquals(RelaunchPremiumActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The counting listener never ran on either click, so the lock still intercepts clicks
        // after the purchase tap.
        assertEquals(0, ownClicks)

        screen.findViewById<View>(R.id.relaunch_premium_close_button).performClick()
        assertTrue(screen.isFinishing)
    }
}
