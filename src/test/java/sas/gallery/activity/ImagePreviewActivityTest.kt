/*
 * Robolectric tests for the full-screen picture viewer, reached the way a user reaches it. Before
 * each test three pictures dated January, February and March are written into one folder.
 * openViewerAt builds the folder screen, taps the chosen picture in its grid and starts the viewer
 * with the Intent captured from that tap. Each test then drives the pager, the thumbnail strip,
 * rename, the slideshow or delete, and checks the pager position, the title, the files on disk and
 * the database rows. The main looper is idled after taps whose effect is posted, and waitFor polls
 * for work done on other threads.
 */
package sas.gallery.activity

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.app.AlertDialog
import android.view.WindowManager
import app.folders.getPrefs
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sas.gallery.TestStorage.waitFor
import sas.gallery.database.GalleryDatabase
import java.time.Duration
import kotlin.concurrent.thread
import app.gallery.directories.ImagePageFragment
import app.gallery.media.MediaPreviewPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import com.advancehelper.views.MyRecyclerView
import com.advancehelper.views.MyViewPager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sas.gallery.R
import sas.gallery.TestStorage
import sas.gallery.models.Medium
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImagePreviewActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The folder sits under the emulated external storage, the same path MediaActivityTest uses.
     */
    private val folder = File(Environment.getExternalStorageDirectory(), "DCIM/Trip")

    /**
     * The day becomes the picture's date, so it decides the order: newest first gives c.jpg,
     * b.jpg, a.jpg at pager pages 0, 1 and 2.
     */
    private fun write(name: String, day: String) = TestStorage.write(folder, name, day)

    @Before
    fun pictures() {
        // Grants all-files access; without it the folder screen stops at a permission dialog
        // instead of loading.
        TestStorage.allowAllFiles()
        write("a.jpg", "2024-01-10")
        write("b.jpg", "2024-02-05")
        write("c.jpg", "2024-03-01")
    }

    /** Opens the folder, taps the picture in its grid and starts the viewer with the Intent the tap sent. */
    private fun openViewerAt(name: String): ImagePreviewActivity {
        val intent = Intent(app, MediaActivity::class.java).putExtra("directory", folder.path)
        val media = Robolectric.buildActivity(MediaActivity::class.java, intent).setup().get()
        // The folder's media load off the main thread, so the grid has no items until this
        // condition holds.
        waitFor { media.getMediaAdapter()?.media?.isNotEmpty() == true }
        // The adapter list also holds date section headers, so the grid position is found by name
        // among the Medium items rather than by counting pictures.
        val position = media.getMediaAdapter()!!.media.indexOfFirst { it is Medium && it.name == name }
        media.findViewById<MyRecyclerView>(R.id.media_grid).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // nextStartedActivity takes the Intent off the recorded queue, so the viewer below is
        // started with exactly what the tap sent.
        val started = shadowOf(media).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(ImagePreviewActivity::class.java, started).setup().get()
    }

    @Test
    fun aTapOnAPictureOpensTheViewerOnItAndTheStripPagesThroughTheFolder() {
        val viewer = openViewerAt("b.jpg")
        val pager = viewer.findViewById<MyViewPager>(R.id.view_pager)
        // The pager has one page per picture, with no headers: three here.
        assertEquals(3, pager.adapter!!.count)
        // With the order c, b, a, the tapped b.jpg lands on page 1.
        assertEquals(1, pager.currentItem)
        assertEquals("b.jpg", viewer.findViewById<TextView>(R.id.tvTitle).text)
        // fragments is keyed by pager position, so key 1 is the page created for b.jpg.
        val page = (pager.adapter as MediaPreviewPagerAdapter).fragments[1] as ImagePageFragment
        assertEquals("b.jpg", page.medium.name)
        assertEquals(View.VISIBLE, page.mView.findViewById<View>(R.id.gestures_view).visibility)
        val strip = viewer.findViewById<RecyclerView>(R.id.rvThumbnails)
        // Thumbnail 2 is a.jpg, the oldest picture.
        strip.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pager.currentItem)
        assertEquals("a.jpg", viewer.findViewById<TextView>(R.id.tvTitle).text)
        // Setting the page directly updates the title and the strip's selection without idling the
        // looper.
        pager.currentItem = 0
        assertEquals("c.jpg", viewer.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals(0, (strip.adapter as app.gallery.media.ThumbnailAdapter).selectedPosition)
    }

    @Test
    fun pagesLeftFarBehindLeaveTheScreenAndKeepTheirStates() {
        // With five pictures the order is e, d, c, b, a, so e.jpg opens on page 0.
        write("d.jpg", "2024-04-01")
        write("e.jpg", "2024-05-01")
        val viewer = openViewerAt("e.jpg")
        val pager = viewer.findViewById<MyViewPager>(R.id.view_pager)
        // Jumping to the last page and back leaves pages 2 to 4 far from the current one.
        pager.currentItem = 4
        shadowOf(Looper.getMainLooper()).idle()
        pager.currentItem = 0
        shadowOf(Looper.getMainLooper()).idle()
        // Only the current page and its neighbour stay in the adapter's map and in the fragment
        // manager.
        assertEquals(setOf(0, 1), (pager.adapter as MediaPreviewPagerAdapter).fragments.keys)
        assertEquals(2, viewer.supportFragmentManager.fragments.count { it is ImagePageFragment })
        // The saved "states" array is indexed by position; pages 3 and 4 keep their saved states
        // though their fragments are gone.
        val states = (pager.adapter!!.saveState() as android.os.Bundle).getParcelableArray("states")!!
        assertTrue(states[3] != null && states[4] != null)
    }

    @Test
    fun renameChangesTheFileItsDatabaseRowAndTheTitle() {
        val old = File(folder, "b.jpg").path
        // The row is inserted on a separate thread and joined, so it exists before the viewer
        // opens; rename must then move both the file and this row.
        thread { GalleryDatabase.getInstance(app).mediaVaultDao().insert(Medium(null, "b.jpg", old, folder.path)) }.join()
        val viewer = openViewerAt("b.jpg")
        viewer.findViewById<View>(R.id.imgRename).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.rename_item_name).setText("beach.jpg")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val renamed = File(folder, "beach.jpg").path
        // Reads the folder's row paths on a separate thread each time it is called, so waitFor can
        // poll it.
        val rows = { var paths = listOf<String>(); thread { paths = GalleryDatabase.getInstance(app).mediaVaultDao().queryByParentPath(folder.path).map { (it as Medium).path } }.join(); paths }
        // Rename completes asynchronously; the test waits until the database shows the new path.
        waitFor { renamed in rows() }
        assertTrue(File(renamed).exists())
        assertFalse(File(old).exists())
        assertFalse(old in rows())
        assertEquals("beach.jpg", viewer.findViewById<TextView>(R.id.tvTitle).text)
        // Entry 1 of the viewer's list is the renamed picture and now carries the new path.
        assertEquals(renamed, viewer.getMediaList()[1].path)
    }

    @Test
    fun theSlideshowStepsThroughThePicturesAtTheChosenIntervalAndStopsAtTheEnd() {
        // Set before the viewer opens so the slideshow reads this value when it starts.
        app.getPrefs().prefs.edit().putInt("slideshow_animation", 0).apply()
        // c.jpg is page 0, so the slideshow has two steps before it reaches the last page.
        val viewer = openViewerAt("c.jpg")
        viewer.findViewById<View>(R.id.imgSlideshow).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val times = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvSlideTimes)
        // Row 1 of the interval list gives an interval of 2, checked below.
        times.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(viewer.isSlideshowActive)
        assertEquals(2, viewer.slideshowInterval)
        assertTrue(viewer.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        val pager = viewer.findViewById<MyViewPager>(R.id.view_pager)
        // Each 2-second idle advances one page: 0 to 1 here, then 1 to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, pager.currentItem)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(2, pager.currentItem)
        assertTrue(viewer.isSlideshowActive)
        // A tick on the last page does not move; it stops the slideshow and shows the ended toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(2, pager.currentItem)
        assertFalse(viewer.isSlideshowActive)
        assertEquals(app.getString(R.string.slideshow_ended), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deletingThePictureShownDropsItsPageAndShowsTheNextOne() {
        val viewer = openViewerAt("b.jpg")
        // Deleting b.jpg on page 1 leaves c and a, and the page shown becomes a.jpg.
        viewer.findViewById<View>(R.id.imgDelete).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = viewer.findViewById<MyViewPager>(R.id.view_pager)
        assertEquals(2, pager.adapter!!.count)
        assertEquals("a.jpg", viewer.findViewById<TextView>(R.id.tvTitle).text)
        // The file is removed in the background; excludedPaths empties once that deletion
        // completes.
        waitFor { !File(folder, "b.jpg").exists() && viewer.excludedPaths.isEmpty() }
        assertFalse(File(folder, "b.jpg").exists())
        assertTrue(viewer.excludedPaths.isEmpty())
        assertEquals(listOf("c.jpg", "a.jpg"), viewer.getMediaList().map { it.name })
    }
}
