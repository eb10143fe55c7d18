// Stand-in for the premium helper's purchase job (com.zipoapps premium helper, not served): the coroutine the
// premium offer's buy button launches; it asks billing for the product, which answers unpaid, so the offer stays.
package app.promo

import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PremiumCheckJob(private val activity: RelaunchPremiumActivity, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        activity.premiumHelper?.purchase(activity, activity.product)
        return Unit
    }
}
