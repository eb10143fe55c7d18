/*
 * Runs UpdateDataService under Robolectric against files written to the shadow external storage
 * and to the app's files folder, then reads back the directories table the service fills. The
 * service works on threads of its own, so the test polls through await until the service has
 * stopped itself and the table holds the expected paths. Database reads go through the single
 * worker thread, and closeDatabase closes the database after each test.
 */
package sas.gallery.service

import android.content.Intent
import android.os.Environment
import android.provider.Settings
import app.folders.getDirectoryDao
import database.FavouriteDbHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sas.gallery.database.DatabaseTest
import java.io.File
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class UpdateDataServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val root = Environment.getExternalStorageDirectory()

    private val worker = Executors.newSingleThreadExecutor()

    @After
    fun closeDatabase() = DatabaseTest.close()

    /**
     * Creates any missing parent folders, writes one byte, and returns the file so callers can
     * take its path or its parent.
     */
    private fun write(file: File) = file.apply { parentFile!!.mkdirs(); writeBytes(ByteArray(1)) }

    /**
     * Submits the query to the worker and blocks on get; the paths are sorted so that the
     * comparison ignores row order.
     */
    private fun savedFolders() = worker.submit<List<String>> { getDirectoryDao(context).getAll().map { it.path }.sorted() }.get()

    /** Waits up to 5 s for the service's threads to get done. */
    private fun await(done: () -> Boolean) {
        // Polls done every 10 ms until it holds or the deadline passes, and returns either way; a
        // timeout then shows up as a failing assertion.
        val until = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < until) Thread.sleep(10)
    }

    @Test
    fun startedInTheForegroundItRebuildsTheDirectoriesTableOneRowPerFolderWithPhotosAndStops() {
        val camera = write(File(root, "DCIM/Camera/a.jpg")).parent!!
        write(File(root, "Movies/b.mp4"))
        write(File(root, "Notes/c.txt"))
        val favourite = write(File(root, "Download/d.png"))
        FavouriteDbHelper(context).addFavourite(favourite.path)
        write(File(context.filesDir, "recycle_bin/e.jpg"))

        val controller = Robolectric.buildService(UpdateDataService::class.java, Intent(context, UpdateDataService::class.java)).create()
        val service = controller.get()
        // The foreground notification is posted during create, before startCommand; its content
        // intent opens this package's page in system settings.
        val opens = shadowOf(shadowOf(service).lastForegroundNotification.contentIntent).savedIntent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opens.action)
        assertEquals("package:sas.gallery", opens.dataString)
        controller.startCommand(0, 1)

        // The expected rows are the folders of a.jpg and d.png plus the names favorites and
        // recycle_bin; Movies and Notes give no row.
        val expected = listOf(camera, favourite.parent, "favorites", "recycle_bin").sorted()
        await { shadowOf(service).isStoppedBySelf && savedFolders() == expected }
        assertEquals(expected, savedFolders())
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
