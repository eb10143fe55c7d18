// Stand-in for the premium helper's offer entry (com.zipoapps premium helper, not served): the premium button
// opens the premium offer; the theme is not used.
package app.promo

import android.app.Activity
import jg.PremiumHelper

class AdHelper {
    companion object {
        fun show(activity: Activity, source: String, theme: Int) =
            PremiumHelper.a_2.a().showPremiumOffering(activity, source)
    }
}
