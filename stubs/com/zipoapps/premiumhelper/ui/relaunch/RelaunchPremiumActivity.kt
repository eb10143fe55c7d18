// Stand-in for the premium helper's premium offer screen (com.zipoapps premium helper, not served): shows the
// configured relaunch layout for the main SKU; close finishes it, buy goes to billing, which answers unpaid,
// so the screen stays and nothing unlocks.
package com.zipoapps.premiumhelper.ui.relaunch

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.clicks.PremiumClickListener
import app.premium.ProductInfo
import jg.PremiumHelper
import lg.b_2
import sas.gallery.R

open class RelaunchPremiumActivity : AppCompatActivity() {
    @JvmField var premiumHelper: PremiumHelper? = null
    @JvmField var product: ProductInfo? = null
    @JvmField var source: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val helper = PremiumHelper.a_2.a()
        premiumHelper = helper
        source = intent.getStringExtra("source")
        product = ProductInfo(helper.configuration.get(b_2.k))
        setContentView(helper.configuration.relaunchLayouts[0])
        findViewById<View>(R.id.relaunch_premium_close_button).setOnClickListener { finish() }
        findViewById<View>(R.id.relaunch_premium_purchase_button).setOnClickListener(PremiumClickListener(this, 1))
    }
}
