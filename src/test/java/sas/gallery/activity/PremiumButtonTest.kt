/*
 * Checks under Robolectric that the home screen's gift icon starts the premium offer screen and
 * tags the launch with where it came from.
 */
package sas.gallery.activity

import android.view.View
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sas.gallery.R

@RunWith(RobolectricTestRunner::class)
class PremiumButtonTest {
    /** The home screen's premium button (NavigationClickListener 1) opens the premium offer from "main_screen". */
    @Test
    fun thePremiumButtonOpensTheOffer() {
        val activity = MainActivityTest.start()
        activity.findViewById<View>(R.id.clGiftIcon).performClick()
        // The intent is read from the shadow, not launched, so only its target and extras are
        // checked.
        val offer = shadowOf(activity).nextStartedActivity
        assertEquals(RelaunchPremiumActivity::class.java.name, offer.component!!.className)
        assertEquals("main_screen", offer.getStringExtra("source"))
    }
}
