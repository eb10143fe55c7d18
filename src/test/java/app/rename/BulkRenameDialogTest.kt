/*
 * Runs the bulk rename flow through a media screen opened on one folder. The setup writes a.jpg
 * and b.jpg of 10 bytes and b_x.jpg of 5 bytes, so appending "_x" renames a.jpg freely but would
 * give b.jpg the name of an existing file, which the test expects to be skipped.
 */
package app.rename

import android.app.AlertDialog
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.viewpager.widget.ViewPager
import com.advancehelper.views.MyRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sas.gallery.TestStorage
import sas.gallery.TestStorage.waitFor
import sas.gallery.R
import sas.gallery.activity.MediaActivity
import sas.gallery.models.Medium
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BulkRenameDialogTest {
    private val app = RuntimeEnvironment.getApplication()
    private val folder = File(Environment.getExternalStorageDirectory(), "DCIM/Trip")

    @Before
    fun files() {
        TestStorage.allowAllFiles()
        folder.mkdirs()
        File(folder, "a.jpg").writeBytes(ByteArray(10))
        File(folder, "b.jpg").writeBytes(ByteArray(10))
        File(folder, "b_x.jpg").writeBytes(ByteArray(5))
    }

    /** Selects a.jpg and b.jpg, Rename, the simple tab: "_x" after the names, Ok. */
    @Test
    fun appendingATextRenamesEachFileAndSkipsNamesThatExist() {
        val intent = Intent(app, MediaActivity::class.java).putExtra("directory", folder.path)
        val activity = Robolectric.buildActivity(MediaActivity::class.java, intent).setup().get()
        // The adapter fills after setup returns, so the test waits until it holds items before
        // looking up their views.
        waitFor { activity.getMediaAdapter()?.media?.isNotEmpty() == true }
        val adapter = activity.getMediaAdapter()!!
        val grid = activity.findViewById<MyRecyclerView>(R.id.media_grid)
        // The adapter list can hold entries other than Medium, so the position is found among
        // Medium items by name; a view holder missing at that position fails at the !!.
        fun item(name: String) = grid.findViewHolderForAdapterPosition(adapter.media.indexOfFirst { it is Medium && it.name == name })!!.itemView
        // The long click starts the selection with a.jpg; the plain click then adds b.jpg to it.
        item("a.jpg").performLongClick()
        item("b.jpg").performClick()
        adapter.onActionItemClicked(R.id.cab_rename)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(Looper.getMainLooper()).idle()
        // ViewPager builds its pages while measuring, so measuring and laying it out at a fixed
        // 1000 by 600 is what makes the simple tab's fields findable.
        dialog.findViewById<ViewPager>(R.id.dialog_tab_view_pager).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1000, 600)
        }
        dialog.findViewById<EditText>(R.id.rename_simple_value).setText("_x")
        dialog.findViewById<RadioButton>(R.id.rename_simple_radio_append).isChecked = true
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { !dialog.isShowing }

        assertFalse(dialog.isShowing)
        assertTrue(File(folder, "a_x.jpg").exists())
        assertFalse(File(folder, "a.jpg").exists())
        assertTrue(File(folder, "b.jpg").exists())
        // b.jpg is still there and b_x.jpg keeps its 5 bytes, so the clashing rename was skipped
        // instead of overwriting the existing file.
        assertEquals(5L, File(folder, "b_x.jpg").length())
    }
}
