package sas.gallery.activity

import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.advancehelper.views.MyRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sas.gallery.R
import sas.gallery.TestStorage
import sas.gallery.TestStorage.waitFor
import sas.gallery.models.Medium
import sas.gallery.models.SectionHeader
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AddHiddenMediaActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val folder = File(Environment.getExternalStorageDirectory(), "DCIM/Trip")

    @Before
    fun files() {
        TestStorage.allowAllFiles()
        folder.mkdirs()
        File(folder, "a.jpg").writeBytes(ByteArray(10))
        File(folder, "b.jpg").writeBytes(ByteArray(10))
    }

    @Test
    fun thePickedMediumIsHiddenAndThePickerCloses() {
        val activity = Robolectric.buildActivity(AddHiddenMediaActivity::class.java).setup().get()
        waitFor { activity.getMediaAdapter()?.items?.isNotEmpty() == true }
        val items = activity.getMediaAdapter()!!.items
        assertEquals("Trip", (items[0] as SectionHeader).title)
        assertEquals(listOf("a.jpg", "b.jpg"), items.filterIsInstance<Medium>().map { it.name }.sorted())
        val grid = activity.findViewById<MyRecyclerView>(R.id.media_grid)
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 900, 1600)
        grid.findViewHolderForAdapterPosition(items.indexOfFirst { it is Medium && it.name == "a.jpg" })!!.itemView.performClick()
        assertEquals("1 Item selected", activity.findViewById<TextView>(R.id.tvTitle).text.toString())

        activity.findViewById<View>(R.id.tvHide).performClick()
        waitFor { activity.isFinishing }
        assertTrue(File(folder, ".a.jpg").exists())
        assertFalse(File(folder, "a.jpg").exists())
        assertTrue(File(folder, "b.jpg").exists())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun backClosesWithoutHiding() {
        val activity = Robolectric.buildActivity(AddHiddenMediaActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.imgBack).performClick()
        assertTrue(activity.isFinishing)
        assertTrue(File(folder, "a.jpg").exists())
    }

    @After
    fun removeFiles() {
        folder.deleteRecursively()
    }

    @Test
    fun pullingDownListsTheMediaAgain() {
        val activity = Robolectric.buildActivity(AddHiddenMediaActivity::class.java).setup().get()
        waitFor { activity.getMediaAdapter()?.items?.isNotEmpty() == true }
        File(folder, "c.jpg").writeBytes(ByteArray(10))
        val layout = activity.findViewById<SwipeRefreshLayout>(R.id.media_refresh_layout)
        // The pull's end: the layout shows the spinner and tells its listener.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout)
        layout.isRefreshing = true
        (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { AddHiddenMediaActivity.mediaItems.any { it is Medium && it.name == "c.jpg" } }
        assertEquals(listOf("a.jpg", "b.jpg", "c.jpg"), activity.getMediaAdapter()!!.items.filterIsInstance<Medium>().map { it.name }.sorted())
        assertFalse(layout.isRefreshing)
    }
}
