/*
 * Drives the settings screen under Robolectric by clicking each row and reading the intent it
 * started, then checks that the back arrow finishes both the settings screen and the web page
 * screen. Every click is followed by one read of the next started intent, so the rows must be
 * checked in order. The rate row first shows an alert dialog. The main looper is idled before its
 * positive button is pressed and again afterwards, so the store intent is recorded before it is
 * read.
 */
package sas.gallery.activity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sas.gallery.R

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Takes the oldest started intent off the application shadow's queue, so each call returns a
     * different intent.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun theRowsRateMailLinkAndShareThenBackCloses() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()

        activity.findViewById<View>(R.id.llRateUs).performClick()
        // Idling lets the dialog be shown, so getLatestDialog finds it.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("market://details?id=sas.gallery", started().dataString)

        activity.findViewById<View>(R.id.llContactSupport).performClick()
        val mail = started()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf("support@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

        activity.findViewById<View>(R.id.llPrivacyPolicy).performClick()
        assertEquals("https://example.com/privacy", started().dataString)

        activity.findViewById<View>(R.id.llShareApp).performClick()
        // The share row's started intent carries a send intent inside EXTRA_INTENT, and that inner
        // intent is the one checked.
        assertEquals(Intent.ACTION_SEND, started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)

        activity.findViewById<View>(R.id.imgBack).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theWebPageClosesOnBack() {
        // The web page screen gets its address as the intent data, the way the privacy row passes
        // it.
        val page = Intent(app, WebviewActivity::class.java).setData(Uri.parse("https://example.com/privacy"))
        val activity = Robolectric.buildActivity(WebviewActivity::class.java, page).setup().get()

        activity.findViewById<View>(R.id.imgBack).performClick()

        assertTrue(activity.isFinishing)
    }
}
