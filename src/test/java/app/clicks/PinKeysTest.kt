/*
 * Checks that backspace drops only the last digit and that OK hands the remaining PIN to
 * onPinEntered.
 */
package app.clicks

import com.advancehelper.views.PinTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PinKeysTest {
    /** "1" (ToggleClickListener 0) twice, backspace (NavigationClickListener 0), OK (SettingsClickListener 0). */
    @Test
    fun backspaceTakesTheLastDigitAndOkHandsThePinOn() {
        val tab = PinTab(RuntimeEnvironment.getApplication(), null)
        // Stays null unless OK reports a PIN.
        var entered: String? = null
        tab.onPinEntered = { entered = it }
        ToggleClickListener(tab, 0).onClick(null)
        ToggleClickListener(tab, 0).onClick(null)
        // Backspace turns "11" into "1", which OK then passes on.
        NavigationClickListener(tab, 0).onClick(null)
        SettingsClickListener(tab, 0).onClick(null)
        assertEquals("1", entered)
    }
}
