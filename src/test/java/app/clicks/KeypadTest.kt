/*
 * Checks that digit keys append to the PIN tab in click order: ViewClickListener case 0 types 0
 * and PremiumClickListener case 0 types 3.
 */
package app.clicks

import com.advancehelper.views.PinTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KeypadTest {
    @Test
    fun digitKeysTypeIntoThePinTab() {
        val tab = PinTab(RuntimeEnvironment.getApplication(), null)
        // A null view is enough for these keys.
        ViewClickListener(tab, 0).onClick(null)
        PremiumClickListener(tab, 0).onClick(null)
        ViewClickListener(tab, 0).onClick(null)
        assertEquals("030", tab.pin)
    }
}
