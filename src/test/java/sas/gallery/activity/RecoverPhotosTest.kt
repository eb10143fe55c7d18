/*
 * Drives the photo recovery flow under Robolectric. RecoverPhotoNewActivity scans storage and
 * lists folders under section headers. A header tap starts RecoverPhotoDateWiseActivity with the
 * folder path, and that screen groups the folder's photos under day headers, newest day first.
 * Both screens keep results in static lists, which setup resets so one test's scan cannot leak
 * into the next. Tests cover date grouping and rescans on pull to refresh, sorting by the show_all
 * order, and the empty state. They also cover selection and recovery into Pictures/Recovered
 * Photos, and stopping a scan with Back. Each scan is held in a paused executor so Back arrives
 * mid-scan. A final test covers closing the list from its back arrow or when access is denied.
 */
package sas.gallery.activity

import android.app.AlertDialog
import android.app.AppOpsManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.folders.getPrefs
import app.gallery.media.RecoverPhotoAdapter
import com.advancehelper.views.MyRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.util.concurrent.PausedExecutorService
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast
import sas.gallery.R
import sas.gallery.TestStorage
import sas.gallery.TestStorage.write
import sas.gallery.TestStorage.waitFor
import sas.gallery.models.Medium
import sas.gallery.models.SectionHeader
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RecoverPhotosTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Photos live under DCIM and Pictures of this directory, which teardown clears.
     */
    private val storage = Environment.getExternalStorageDirectory()
    private val trip = File(storage, "DCIM/Trip")

    @Before
    fun allFilesAccess() {
        TestStorage.allowAllFiles()
        // The all-files check without a path reads the first external storage of the user.
        ShadowEnvironment.addExternalDir("storage")
        // The static lists survive between tests in the same process, so they are reset before
        // each test.
        RecoverPhotoDateWiseActivity.scannedMedia = ArrayList()
        RecoverPhotoNewActivity.mediaItems = ArrayList()
    }

    /** Other tests may read this storage through PrimaryDirs, which keeps the first one it saw. */
    @After
    fun removePhotos() {
        listOf("DCIM", "Pictures").forEach { File(storage, it).deleteRecursively() }
    }

    private fun grid(activity: android.app.Activity) = activity.findViewById<MyRecyclerView>(R.id.media_grid)

    /**
     * Day headers contribute their title and photos their file name, giving one flat list that
     * shows order and grouping together; an adapter not yet set yields an empty list.
     */
    private fun names(activity: RecoverPhotoDateWiseActivity) =
        activity.getGridAdapter()?.media?.map { if (it is SectionHeader) it.title else (it as Medium).name } ?: emptyList()

    /** The folder list, then the folder's photos as its header opens them. */
    private fun openTrip(): RecoverPhotoDateWiseActivity {
        val list = Robolectric.buildActivity(RecoverPhotoNewActivity::class.java).setup().get()
        waitFor { grid(list).adapter != null }
        // Trip's header is found by its title, since other folders may be listed before it.
        val header = RecoverPhotoNewActivity.mediaItems.indexOfFirst { it is SectionHeader && it.title == "Trip" }
        grid(list).findViewHolderForAdapterPosition(header)!!.itemView.performClick()
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(trip.path, intent.getStringExtra("path"))
        val activity = Robolectric.buildActivity(RecoverPhotoDateWiseActivity::class.java, intent).setup().get()
        // Waits until photos are listed and the progress panel is hidden, so the scan has
        // finished.
        waitFor { names(activity).isNotEmpty() && activity.findViewById<View>(R.id.ll_progress).visibility == View.GONE }
        // Each screen shows its own bar and no action bar.
        assertEquals(listOf(null, null), listOf(list.supportActionBar, activity.supportActionBar))
        return activity
    }

    /**
     * Idling after the click lets toasts, dialogs and title changes posted to the main looper take
     * effect.
     */
    private fun click(activity: android.app.Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun title(activity: android.app.Activity) = activity.findViewById<TextView>(R.id.tvTitle).text.toString()

    @Test
    fun theFolderListOpensAFolderWithItsPhotosByDateAndPullToRefreshScansAgain() {
        write(trip, "a.jpg", "2024-01-10")
        write(trip, "b.jpg", "2024-02-05")
        write(File(storage, "Pictures/Other"), "c.jpg", "2024-03-01")
        val activity = openTrip()
        // The February day comes before January, each header followed by that day's photo; c.jpg,
        // in another folder, does not appear.
        assertEquals(listOf("5 Feb 2024", "b.jpg", "10 Jan 2024", "a.jpg"), names(activity))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.media_empty_text_placeholder).visibility)

        write(trip, "d.jpg", "2024-02-05")
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.media_refresh_layout)
        // The refresh listener is private to SwipeRefreshLayout, so it is read by reflection and
        // called directly in place of a pull gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()
        // Five entries means d.jpg joined b.jpg under the same day header.
        waitFor { names(activity).size == 5 }
        // Only the set is compared, because the order of two photos on one day is not pinned here.
        assertEquals(setOf("5 Feb 2024", "b.jpg", "d.jpg"), names(activity).take(3).toSet())

        // Photos replaced by one of the same day: its row shows it.
        listOf("b.jpg", "d.jpg").forEach { File(trip, it).delete() }
        write(trip, "c.jpg", "2024-02-05")
        listener.onRefresh()
        // The row at position 1 must show c.jpg, not a stale holder for b.jpg.
        waitFor { names(activity) == listOf("5 Feb 2024", "c.jpg", "10 Jan 2024", "a.jpg") }
        assertEquals("c.jpg", grid(activity).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.medium_name).text.toString())
    }

    @Test
    fun theFolderListSortsThePhotosOfAllFoldersByTheShowAllOrder() {
        // Each folder by name, all of them by name backwards; the days decide first.
        val other = File(storage, "Pictures/Other")
        val prefs = app.getPrefs()
        // Each folder gets sorting 0 and the show_all key gets 1024 before the scan reads them.
        listOf(trip.path, other.path).forEach { prefs.setFolderSorting(it, 0) }
        prefs.setFolderSorting("show_all", 1024)
        listOf("a.jpg", "b.jpg").forEach { write(trip, it, "2024-01-10") }
        listOf("c.jpg", "d.jpg").forEach { write(other, it, "2024-03-01") }
        val list = Robolectric.buildActivity(RecoverPhotoNewActivity::class.java).setup().get()
        waitFor { grid(list).adapter != null }
        val shown = RecoverPhotoNewActivity.mediaItems.filterIsInstance<Medium>().filter { it.parentPath in listOf(trip.path, other.path) }
        // The March photos of Other come before the January photos of Trip, and within each day
        // the names run backwards.
        assertEquals(listOf("d.jpg", "c.jpg", "b.jpg", "a.jpg"), shown.map { it.name })
    }

    @Test
    fun withoutPhotosTheEmptyStateShows() {
        // The folder is never created, so the scan finds nothing.
        val intent = Intent(app, RecoverPhotoDateWiseActivity::class.java).putExtra("path", trip.path)
        val activity = Robolectric.buildActivity(RecoverPhotoDateWiseActivity::class.java, intent).setup().get()
        waitFor { activity.findViewById<View>(R.id.ll_progress).visibility == View.GONE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.media_empty_text_placeholder).visibility)
        assertEquals(View.GONE, grid(activity).visibility)
    }

    @Test
    fun selectedPhotosAreRecoveredIntoTheRecoveredFolderAfterTheConfirmation() {
        write(trip, "a.jpg", "2024-01-10")
        write(trip, "b.jpg", "2024-02-05")
        val activity = openTrip()
        val recover = activity.findViewById<View>(R.id.imgRecover)

        click(activity, R.id.imgRecover)
        // Recover with nothing selected only shows a toast.
        assertEquals("Please select at least one image", ShadowToast.getTextOfLatestToast())

        val a = names(activity).indexOf("a.jpg")
        grid(activity).findViewHolderForAdapterPosition(a)!!.itemView.performClick()
        // One tap selects a.jpg, and the title turns into the selection count.
        assertEquals("1 item selected", title(activity))
        assertTrue(recover.isEnabled)
        click(activity, R.id.imgSelectAll)
        assertEquals("2 item selected", title(activity))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.imgDeSelectAll).visibility)
        click(activity, R.id.imgDeSelectAll)
        // Clearing the selection restores the screen title and disables recover again.
        assertEquals("Recover Photos", title(activity))
        assertFalse(recover.isEnabled)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.imgSelectAll).visibility)

        click(activity, R.id.imgSelectAll)
        // Recover now asks for confirmation, and only the positive button starts the copy.
        click(activity, R.id.imgRecover)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val recovered = File(storage, "Pictures/Recovered Photos")
        // Polls for the completion toast, because recovery runs off the main thread.
        waitFor { ShadowToast.getTextOfLatestToast()?.contains("recovered") == true }
        assertEquals(setOf("a.jpg", "b.jpg"), recovered.list()!!.toSet())
        // Recovery copies the photos, so the source a.jpg remains and its bytes match.
        assertTrue(File(recovered, "a.jpg").readBytes().contentEquals(File(trip, "a.jpg").readBytes()))
        assertEquals("2 item recovered to " + recovered.path, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backDuringTheScanAsksAndYesStopsItAndLeaves() {
        write(trip, "a.jpg", "2024-01-10")
        val scans = PausedExecutorService()
        // Background work of AsyncTask is held in this executor until runAll, so the scan is still
        // running when Back is pressed.
        ShadowPausedAsyncTask.overrideExecutor(scans)
        val intent = Intent(app, RecoverPhotoDateWiseActivity::class.java).putExtra("path", trip.path)
        val activity = Robolectric.buildActivity(RecoverPhotoDateWiseActivity::class.java, intent).setup().get()
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Do you want to stop scanning?", shadowOf(dialog).message.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Yes cancels the scan task and finishes the screen.
        assertTrue(activity.scanTask!!.isCancelled)
        assertTrue(activity.isFinishing)
        // Letting the held scan run after cancelling must not fill the closed screen's list.
        scans.runAll()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(names(activity).isEmpty())
    }

    @Test
    fun backDuringTheFolderScanAsksNoStaysAndYesStopsItAndLeaves() {
        write(trip, "a.jpg", "2024-01-10")
        val scans = PausedExecutorService()
        ShadowPausedAsyncTask.overrideExecutor(scans)
        val activity = Robolectric.buildActivity(RecoverPhotoNewActivity::class.java).setup().get()
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // No closes the dialog and keeps the screen and its scan.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // the stopped scan hands nothing to the closed screen
        scans.runAll()
        shadowOf(Looper.getMainLooper()).idle()
        // The stopped scan never sets an adapter on the closed screen's grid.
        assertNull(grid(activity).adapter)
    }

    @Test
    fun theFolderListClosesFromItsBackArrowOrTheAccessDialogsCancel() {
        val list = Robolectric.buildActivity(RecoverPhotoNewActivity::class.java).setup().get()
        // After the scan (during it Back asks first).
        waitFor { grid(list).adapter != null }
        // The back arrow finishes the list once scanning is over.
        list.findViewById<View>(R.id.imgBack).performClick()
        assertTrue(list.isFinishing)

        // Withdrawing all-files access makes the next list screen show the access dialog instead
        // of scanning.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val denied = Robolectric.buildActivity(RecoverPhotoNewActivity::class.java).setup().get()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling the access dialog closes the list.
        assertTrue(denied.isFinishing)
    }
}
