package sas.gallery.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.clicks.NavigationClickListener
import app.clicks.SettingsClickListener
import app.clicks.ToggleClickListener
import com.zipoapps.premiumhelper.util.LinkUtils
import app.clicks.ViewClickListener
import jg.PremiumHelper
import lg.b_2
import sas.gallery.R

/**
 * The settings screen: back, rate us (the premium helper's rate dialog), contact support (a mail to
 * the support addresses), the configured link (the privacy policy) and the launch helper. Back, rate
 * us, contact support and the launch helper are the SettingsActivity cases of the app.clicks listeners
 * (NavigationClickListener 2, ToggleClickListener 2, ViewClickListener 5, SettingsClickListener 1);
 * the link does what ExitClickListener default does.
 */
class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        val premiumHelper = PremiumHelper.a_2.a()
        findViewById<View>(R.id.imgBack).setOnClickListener(NavigationClickListener(this, 2))
        findViewById<View>(R.id.llRateUs).setOnClickListener(ToggleClickListener(this, 2))
        findViewById<View>(R.id.llContactSupport).setOnClickListener(ViewClickListener(this, 5))
        findViewById<View>(R.id.llPrivacyPolicy).setOnClickListener { LinkUtils.open(this, premiumHelper.configuration.get(b_2.z_2)) }
        findViewById<View>(R.id.llShareApp).setOnClickListener(SettingsClickListener(this, 1))
    }
}
