/*
 * Covers PlaceActivity, which groups located pictures under place headers. DCIM/Trip holds two
 * photos, and only paris.jpg has an EXIF location. Setup writes the photos and a directory row
 * claiming 5 media. Tests read database rows on a worker thread that is joined before the value is
 * used. They check the grouped grid and its span sizes, and that the directory count becomes 2. A
 * tap must open ImagePreviewActivity sharing the same media list. Bulk delete must remove files,
 * vault rows and a folder left empty. Cancelling the loading dialog must close the screen. Without
 * storage access, the dialog must open app settings, and loading must start on return.
 */
package sas.gallery.activity

import android.app.AlertDialog
import android.app.AppOpsManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.provider.Settings
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.GridLayoutManager
import app.folders.getDirectoryDao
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import sas.gallery.R
import sas.gallery.TestStorage
import sas.gallery.TestStorage.waitFor
import sas.gallery.database.GalleryDatabase
import app.gallery.media.MediaAdapter
import sas.gallery.models.Directory
import sas.gallery.models.Medium
import sas.gallery.models.SectionHeader
import java.io.File
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlaceActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val folder = File(Environment.getExternalStorageDirectory(), "DCIM/Trip")
    private val rome = File(Environment.getExternalStorageDirectory(), "DCIM/Rome")

    /** A real JPEG, with a location when one is given. */
    private fun photo(name: String, latitude: Double? = null) = File(folder, name).apply {
        // The parent is created on each call, so the helper also works after teardown removed the
        // folder.
        parentFile!!.mkdirs()
        TestStorage.writeJpeg(this, 8, 8)
        if (latitude != null) {
            // Only latitude varies; longitude is fixed at 2.35, which with 48.8566 rounded to two
            // places gives the header 48.86, 2.35.
            ExifInterface(path).apply { setLatLong(latitude, 2.35); saveAttributes() }
        }
    }

    /**
     * The query runs on a separate thread and join waits for it; the !! fails the test when no row
     * exists for the folder.
     */
    private fun directory() = run { var row: Directory? = null; thread { row = app.getDirectoryDao().getByPath(folder.path) }.join(); row!! }

    @Before
    fun photos() {
        TestStorage.allowAllFiles()
        photo("paris.jpg", 48.8566)
        photo("home.jpg")
        // The row starts with a count of 5, so the test can see the screen rewrite it to the real
        // count of 2.
        thread { app.getDirectoryDao().insert(Directory(null, folder.path, "", "Trip", 5)) }.join()
    }

    @Test
    fun thePicturesWithALocationShowByPlaceAndATapOpensTheViewer() {
        val activity = Robolectric.buildActivity(PlaceActivity::class.java, Intent(app, PlaceActivity::class.java)).setup().get()
        waitFor { activity.findViewById<MyRecyclerView>(R.id.media_grid).adapter != null }
        // Only paris.jpg is listed, because home.jpg has no location and so no place.
        assertEquals(listOf("48.86, 2.35", "paris.jpg"), activity.mediaItems.map { if (it is SectionHeader) it.title else (it as Medium).name })
        val manager = activity.findViewById<MyRecyclerView>(R.id.media_grid).layoutManager as GridLayoutManager
        // The header at position 0 spans the full row, and the picture at position 1 takes one
        // cell.
        assertEquals(listOf(manager.spanCount, 1), listOf(manager.spanSizeLookup.getSpanSize(0), manager.spanSizeLookup.getSpanSize(1)))
        assertFalse(activity.isLoading)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Two counts both pictures in the folder, home.jpg included, even though only one is
        // shown.
        waitFor { directory().mediaCnt == 2 }
        assertEquals(2, directory().mediaCnt)
        activity.findViewById<MyRecyclerView>(R.id.media_grid).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, started.component!!.className)
        assertEquals(File(folder, "paris.jpg").path, started.getStringExtra("path"))
        assertTrue(started.getBooleanExtra("show_Place", false))
        // The viewer gets the same list object through its static field, not a copy.
        assertTrue(ImagePreviewActivity.mediaItems === activity.mediaItems)
    }

    @After
    fun removePhotos() {
        folder.deleteRecursively()
        rome.deleteRecursively()
    }

    @Test
    fun deletingThePlacesPicturesRemovesTheFilesTheirRowsAndAFolderLeftEmpty() {
        // rome.jpg is written with a location and then moved into its own folder, so deleting it
        // leaves DCIM/Rome empty.
        photo("rome.jpg", 41.9).renameTo(File(rome.apply { mkdirs() }, "rome.jpg"))
        val paris = File(folder, "paris.jpg").path
        thread {
            app.getDirectoryDao().insert(Directory(null, rome.path, "", "Rome", 1))
            // A vault row for paris.jpg lets the test check that deleting the file also removes
            // its row.
            GalleryDatabase.getInstance(app).mediaVaultDao().insert(Medium(null, "paris.jpg", paris, folder.path))
        }.join()
        val activity = Robolectric.buildActivity(PlaceActivity::class.java, Intent(app, PlaceActivity::class.java)).setup().get()
        // Four entries: a header and a picture for each of the two places.
        waitFor { activity.mediaItems.size == 4 }
        // A long click starts selection mode, which select all then extends to both pictures
        // before delete is confirmed.
        activity.findViewById<MyRecyclerView>(R.id.media_grid).findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        val adapter = activity.findViewById<MyRecyclerView>(R.id.media_grid).adapter as MediaAdapter
        adapter.onActionItemClicked(R.id.cab_select_all)
        adapter.onActionItemClicked(R.id.cab_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Reads the vault paths under the Trip folder on a worker thread at each call, so every
        // poll sees fresh data.
        val rows = { var paths = listOf<String>(); thread { paths = GalleryDatabase.getInstance(app).mediaVaultDao().queryByParentPath(folder.path).map { (it as Medium).path } }.join(); paths }
        waitFor { !rome.exists() && rows().isEmpty() && activity.mediaItems.isEmpty() }
        assertFalse(File(paris).exists())
        // home.jpg belongs to no place, so it was never shown or selected and must survive.
        assertTrue(File(folder, "home.jpg").exists())
        assertFalse(rome.exists())
        assertTrue(rows().isEmpty())
        assertTrue(activity.mediaItems.isEmpty())
    }

    @Test
    fun cancelStopsTheLoadAndClosesTheScreen() {
        // Only create runs, so the loading dialog is showing before the load can finish.
        val activity = Robolectric.buildActivity(PlaceActivity::class.java, Intent(app, PlaceActivity::class.java)).create().get()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // Cancelling must clear loadTask and leave items empty rather than null.
        assertNull(activity.loadTask)
        assertFalse(activity.isLoading)
        assertTrue(activity.items!!.isEmpty())
    }

    /**
     * MODE_ERRORED withdraws the grant TestStorage gave, so the screen asks for access instead of
     * loading.
     */
    private fun revokeAllFiles() = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)

    @Test
    fun withoutStorageAccessOkOpensTheAppsSettingsAndTheReturnLoads() {
        revokeAllFiles()
        val controller = Robolectric.buildActivity(PlaceActivity::class.java, Intent(app, PlaceActivity::class.java)).setup()
        val activity = controller.get()
        // Nothing loads while access is missing.
        assertFalse(activity.isLoading)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent targets this app's own details page through a package: URI.
        assertEquals("package:" + app.packageName, settings.data.toString())

        TestStorage.allowAllFiles()
        // Granting access and then pausing and resuming makes the screen check again and start the
        // load it skipped.
        controller.pause().resume()
        waitFor { activity.findViewById<MyRecyclerView>(R.id.media_grid).adapter != null }
        assertEquals(listOf("48.86, 2.35", "paris.jpg"), activity.mediaItems.map { if (it is SectionHeader) it.title else (it as Medium).name })
    }

    @Test
    fun withoutStorageAccessCancelLeaves() {
        revokeAllFiles()
        val activity = Robolectric.buildActivity(PlaceActivity::class.java, Intent(app, PlaceActivity::class.java)).setup().get()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // Leaving from the access dialog never starts a load.
        assertFalse(activity.isLoading)
    }
}
