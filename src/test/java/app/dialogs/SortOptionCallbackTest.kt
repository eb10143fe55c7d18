/*
 * Checks how SortOptionCallback treats a chosen value. "None" goes straight to the wrapped
 * ChoiceCallbackHolder with no dialog. Any other value is first shown in a dialog and reaches the
 * list only when the done view is clicked, not the close view.
 */
package app.dialogs

import android.app.Activity
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import sas.gallery.R

@RunWith(RobolectricTestRunner::class)
class SortOptionCallbackTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val chosen = ArrayList<String>()
    /**
     * Records every value the wrapped callback receives. JUnit builds a new instance for each
     * test, so each test starts with an empty list.
     */
    private val callback = SortOptionCallback(ChoiceCallbackHolder(activity) { chosen.add(it) })

    @Test
    fun noneGoesThroughWithoutAsking() {
        callback.invoke("None")
        assertEquals(listOf("None"), chosen)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aValueIsPassedOnlyOnceConfirmed() {
        callback.invoke("/storage/Pictures")
        val asked = ShadowDialog.getLatestDialog()
        assertEquals("/storage/Pictures", asked.findViewById<TextView>(R.id.message).text.toString())
        // Closing the dialog must drop the value, so the list stays empty afterwards.
        asked.findViewById<View>(R.id.ivClose).performClick()
        assertFalse(asked.isShowing)
        assertEquals(emptyList<String>(), chosen)

        // A second invoke opens a new dialog, which getLatestDialog then returns.
        callback.invoke("/storage/Pictures")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDone).performClick()
        assertEquals(listOf("/storage/Pictures"), chosen)
    }
}
