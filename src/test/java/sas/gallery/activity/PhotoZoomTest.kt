/*
 * Opens a 64 by 48 JPEG from DCIM/Zoom through MediaActivity into ImagePreviewActivity and checks
 * the viewer page's zoom behaviour with native graphics. openPage goes from the media grid,
 * through the intent the tap started, to the first fragment of the preview pager. waitFor then
 * advances the main looper in 10 ms steps so posted and delayed work can run. Tests expect the
 * deep zoom view to appear over the loaded picture with a maximum scale of 10. With
 * allow_zooming_images off, that view stays hidden and gesture zoom is disabled. A two-finger
 * quarter turn is expected to rotate both the page and the view by 90.
 */
package sas.gallery.activity

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.folders.getPrefs
import app.gallery.directories.ImagePageFragment
import app.gallery.media.MediaPreviewPagerAdapter
import com.advancehelper.views.MyRecyclerView
import com.advancehelper.views.MyViewPager
import com.alexvasilkov.gestures.views.GestureImageView
import com.davemorrissey.labs.subscaleview.fork.SubsamplingScaleImageView
import org.junit.After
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
import org.robolectric.annotation.GraphicsMode
import sas.gallery.R
import sas.gallery.TestStorage
import sas.gallery.models.Medium
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoZoomTest {
    private val app = RuntimeEnvironment.getApplication()
    private val folder = File(Environment.getExternalStorageDirectory(), "DCIM/Zoom")

    @Before
    fun photo() {
        TestStorage.allowAllFiles()
        folder.mkdirs()
        TestStorage.writeJpeg(File(folder, "big.jpg"), 64, 48)
    }

    @After
    fun removePhoto() {
        folder.deleteRecursively()
    }

    /** Lets the main thread run, its clock going on, until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < until) {
            Thread.sleep(10)
            // Unlike a plain idle, idleFor moves the looper clock forward, so delayed tasks also
            // run; the loop gives up after 20 seconds of wall time without failing by itself.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }

    /** Opens the folder, taps its picture and returns the viewer's page. */
    private fun openPage(): ImagePageFragment {
        val media = Robolectric.buildActivity(MediaActivity::class.java, Intent(app, MediaActivity::class.java).putExtra("directory", folder.path)).setup().get()
        // The grid fills asynchronously, so the adapter is polled until it holds entries.
        TestStorage.waitFor { media.getMediaAdapter()?.media?.isNotEmpty() == true }
        // The adapter list may hold entries that are not Medium, so the picture's position is
        // searched for rather than taken as 0.
        val position = media.getMediaAdapter()!!.media.indexOfFirst { it is Medium }
        media.findViewById<MyRecyclerView>(R.id.media_grid).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The tap only records the started intent, so the viewer is built from that intent by
        // hand.
        val viewer = Robolectric.buildActivity(ImagePreviewActivity::class.java, shadowOf(media).nextStartedActivity).setup().get()
        // Fragment 0 is the page for the folder's only picture.
        return (viewer.findViewById<MyViewPager>(R.id.view_pager).adapter as MediaPreviewPagerAdapter).fragments[0] as ImagePageFragment
    }

    /**
     * The page's layout holds both a gesture view and this deep zoom view under separate ids.
     */
    private fun ImagePageFragment.deepZoomView() = mView.findViewById<SubsamplingScaleImageView>(R.id.subsampling_view)

    @Test
    fun theShownPictureGetsTheDeepZoomViewOverItOnceLoaded() {
        val page = openPage()
        waitFor { page.mIsSubsamplingVisible }
        val view = page.deepZoomView()
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(10f, view.maxScale)
        assertTrue(page.mView.findViewById<GestureImageView>(R.id.gestures_view).controller.settings.isZoomEnabled)
    }

    @Test
    fun withZoomingOffThePictureStaysAsLoadedAndCannotZoom() {
        // The preference is written before the screens open, so the viewer reads the off value
        // when it loads.
        app.getPrefs().prefs.edit().putBoolean("allow_zooming_images", false).apply()
        val page = openPage()
        val gestures = page.mView.findViewById<GestureImageView>(R.id.gestures_view)
        waitFor { !gestures.controller.settings.isZoomEnabled }
        // An extra second of looper time gives any late load the chance to turn zoom back on
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(gestures.controller.settings.isZoomEnabled)
        assertFalse(page.mIsSubsamplingVisible)
        assertEquals(View.GONE, page.deepZoomView().visibility)
    }

    @Test
    fun aTwoFingerQuarterTurnTurnsThePicture() {
        val page = openPage()
        waitFor { page.mIsSubsamplingVisible }
        val view = page.deepZoomView()
        // All events share one timestamp; only their order and positions matter to the gesture.
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, vararg points: Pair<Float, Float>): MotionEvent {
            val properties = Array(points.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = Array(points.size) { MotionEvent.PointerCoords().apply { x = points[it].first; y = points[it].second } }
            return MotionEvent.obtain(time, time, action, points.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        }
        // Puts pointer index 1 into the action's index bits, so the POINTER_DOWN and POINTER_UP
        // below refer to the second finger.
        val pointer1 = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 100f to 100f))
        // The second finger lands at (200,100), 100 px to the right of the first.
        view.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN or pointer1, 100f to 100f, 200f to 100f))
        // It moves to (100,200), 100 px below the first, so the vector between the fingers turns
        // from (100,0) to (0,100), a quarter turn.
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 100f to 100f, 100f to 200f))
        view.onTouchEvent(touch(MotionEvent.ACTION_POINTER_UP or pointer1, 100f to 100f, 100f to 200f))
        view.onTouchEvent(touch(MotionEvent.ACTION_UP, 100f to 100f))
        // The page's rotation and the view's orientation are both expected to hold 90 degrees.
        assertEquals(90, page.rotation)
        assertEquals(90, view.orientation)
    }
}
