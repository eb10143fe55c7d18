/*
 * Tests FavouriteActivity over DCIM/Trip. There, a.jpg and b.jpg are favourites in
 * FavouriteDbHelper's database, and c.jpg exists but is not a favourite. Each test opens the
 * screen and waits until the adapter's media list holds a Medium. It then checks the grid, its
 * full-width date headers, hiding, deleting, pull to refresh, and the intent a click on a
 * favourite video starts. favouritePaths reads favourite_table directly, so deletes are checked in
 * the database as well as on screen.
 */
package sas.gallery.activity

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.advancehelper.views.MyRecyclerView
import database.FavouriteDbHelper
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
import org.robolectric.shadows.ShadowDialog
import sas.gallery.R
import sas.gallery.TestStorage
import sas.gallery.TestStorage.waitFor
import sas.gallery.models.Medium
import sas.gallery.models.SectionHeader
import sas.gallery.videoplayer.VideoPlayerActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FavouriteActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val folder = File(Environment.getExternalStorageDirectory(), "DCIM/Trip")

    @Before
    fun favourites() {
        TestStorage.allowAllFiles()
        val db = FavouriteDbHelper(app)
        for (name in listOf("a.jpg", "b.jpg", "c.jpg")) {
            val file = File(folder, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(10)) }
            // c.jpg is left out so the refresh test can add it and see the count go from two to
            // three.
            if (name != "c.jpg") db.addFavourite(file.path)
        }
    }

    /** The helper is static: the next test opens its own database. */
    @After
    fun closeFavourites() {
        FavouriteDbHelper.dbHelper.close()
        FavouriteDbHelper.dbHelper = null
    }

    /**
     * A missing adapter or media list yields an empty list, so open can keep polling before the
     * adapter exists.
     */
    private fun FavouriteActivity.names() = getMediaAdapter()?.media?.filterIsInstance<Medium>()?.map { it.name }?.sorted() ?: emptyList()

    private fun open(): FavouriteActivity {
        val activity = Robolectric.buildActivity(FavouriteActivity::class.java, Intent(app, FavouriteActivity::class.java)).setup().get()
        waitFor { activity.names().isNotEmpty() }
        return activity
    }

    @Test
    fun theFavouritesShowInTheGrid() {
        val activity = open()
        assertEquals(listOf("a.jpg", "b.jpg"), activity.names())
        val grid = activity.findViewById<MyRecyclerView>(R.id.media_grid)
        assertEquals(View.VISIBLE, grid.visibility)
    }

    @Test
    fun theGridsDateHeadersTakeAWholeRow() {
        val activity = open()
        val manager = activity.findViewById<MyRecyclerView>(R.id.media_grid).layoutManager as GridLayoutManager
        val header = activity.getMediaAdapter()!!.media.indexOfFirst { it is SectionHeader }
        assertTrue(header >= 0)
        // A header spans every column of the grid, while the item after it takes one.
        assertEquals(manager.spanCount, manager.spanSizeLookup.getSpanSize(header))
        assertEquals(1, manager.spanSizeLookup.getSpanSize(header + 1))
    }

    private fun FavouriteActivity.longPress(name: String) {
        val grid = findViewById<MyRecyclerView>(R.id.media_grid)
        val position = getMediaAdapter()!!.media.indexOfFirst { it is Medium && it.name == name }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performLongClick()
        // Runs what the long press posted, so the bottom options are shown before the test reads
        // them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the path column of every row in favourite_table through the helper's static instance.
     */
    private fun favouritePaths(): List<String> =
        FavouriteDbHelper.dbHelper.readableDatabase.query("favourite_table", arrayOf("path"), null, null, null, null, null)
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    @Test
    fun hideGivesTheFileADotAndTheListReloadsWithoutIt() {
        val activity = open()
        activity.longPress("a.jpg")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llBottomOption).visibility)
        activity.findViewById<View>(R.id.llHideOpt).performClick()
        // The wait needs both the dotted file and a reload that no longer lists a.jpg.
        waitFor { File(folder, ".a.jpg").exists() && activity.names() == listOf("b.jpg") }
        assertTrue(File(folder, ".a.jpg").exists())
        assertEquals(listOf("b.jpg"), activity.names())
    }

    @Test
    fun deletingAllRemovesThemFromTheTableAndTheGrid() {
        val activity = open()
        activity.longPress("a.jpg")
        // Select all after the long press adds b.jpg, so the delete empties the table.
        activity.getMediaAdapter()!!.onActionItemClicked(R.id.cab_select_all)
        activity.getMediaAdapter()!!.onActionItemClicked(R.id.cab_delete)
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { favouritePaths().isEmpty() && activity.names().isEmpty() }
        assertEquals(emptyList<String>(), favouritePaths())
        assertEquals(emptyList<String>(), activity.names())
        val placeholder = activity.findViewById<TextView>(R.id.media_empty_text_placeholder)
        // With no media left, the grid is gone and the placeholder shows the no-media-with-filters
        // text.
        assertEquals(View.VISIBLE, placeholder.visibility)
        assertEquals(app.getString(R.string.no_media_with_filters), placeholder.text)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.media_grid).visibility)
    }

    @Test
    fun pullingDownReloadsTheFavourites() {
        val activity = open()
        // c.jpg becomes a favourite after the first load, so only a reload can show it.
        FavouriteDbHelper(app).addFavourite(File(folder, "c.jpg").path)
        val layout = activity.findViewById<SwipeRefreshLayout>(R.id.media_refresh_layout)
        // The pull's end: the layout shows the spinner and tells the listener the screen set.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout)
        // The spinner flag is set by hand because onRefresh is called directly; the reload is
        // expected to clear it.
        layout.isRefreshing = true
        (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { activity.names().size == 3 }
        assertEquals(listOf("a.jpg", "b.jpg", "c.jpg"), activity.names())
        assertFalse(layout.isRefreshing)
    }

    /** Clicks the favourite video of that name, while the last folder grid held only a date header, and gives what that started. */
    private fun clickVideo(name: String): Intent {
        // The video exists only for this call: finally deletes it, so later tests see only the
        // three images.
        val video = File(folder, name).apply { writeBytes(ByteArray(10)) }
        try {
            FavouriteDbHelper(app).addFavourite(video.path)
            // MediaActivity's static list holds a header and no video, so a playlist holding the
            // video can only come from the favourites.
            MediaActivity.mediaList = arrayListOf(SectionHeader("Today"))
            val activity = open()
            waitFor { name in activity.names() }
            val grid = activity.findViewById<MyRecyclerView>(R.id.media_grid)
            // The grid lays out the list it shows now, before its rows are looked up.
            grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
            // Without this layout, findViewHolderForAdapterPosition would return null for the
            // clicked row.
            grid.layout(0, 0, 900, 1600)
            val position = activity.getMediaAdapter()!!.media.indexOfFirst { it is Medium && it.name == name }
            grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            return shadowOf(activity).nextStartedActivity
        } finally {
            video.delete()
        }
    }

    @Test
    fun anAviVideoGoesToAnotherAppThatMayReadIt() {
        val started = clickVideo("trip.avi")
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("video/*", started.type)
        assertEquals("content", started.data!!.scheme)
        assertTrue(started.data!!.path!!.endsWith("/DCIM/Trip/trip.avi"))
        assertTrue(started.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun aVideoPlaysWithTheFavouriteVideosAsItsList() {
        val started = clickVideo("trip.mp4")
        assertEquals(VideoPlayerActivity::class.java.name, started.component!!.className)
        // The player's static playlist holds just this video's URI, the same one it was started
        // with, at index 0.
        assertEquals(listOf(started.data), VideoPlayerActivity.playlist)
        assertEquals(0, VideoPlayerActivity.playlistIndex)
    }
}
