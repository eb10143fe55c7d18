package app.loader

import android.os.Environment
import android.os.Looper
import app.folders.getFolderDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sas.gallery.database.DatabaseTest
import sas.gallery.models.Directory
import java.io.File
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class DirectoryScanTaskTest {
    private val context = RuntimeEnvironment.getApplication()
    private val root = Environment.getExternalStorageDirectory()

    private val worker = Executors.newSingleThreadExecutor()

    /** Runs the database work off the main thread, as the database wants. */
    private fun <T> off(work: () -> T): T = worker.submit(work).get()

    private val threadsBefore = Thread.getAllStackTraces().keys

    /** The scans save each folder on a thread of its own: those end before the database closes. */
    @After
    fun closeDatabase() {
        (Thread.getAllStackTraces().keys - threadsBefore).filter { it.name.startsWith("Thread-") }.forEach { it.join(5000) }
        DatabaseTest.close()
    }

    private fun write(path: String) = File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(1)) }

    /** A stale row of type for a folder that has no such media any more. */
    private fun staleRow(type: Int, path: String) = off {
        getFolderDao(context).insert(type, Directory(null, path, "$path/x.jpg", "old", 3, 0L, 0L, 3L, 1, 1, ""))
    }

    private fun rows(type: Int) = off { getFolderDao(context).getFolders(type).associate { it.path to it.mediaCnt } }

    private fun refreshSent() = shadowOf(context).broadcastIntents.any { it.action == "photoRefreshActionName" }

    /** Runs the main looper for up to 5 s, until the task and its threads are done. */
    private fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun thePhotoScanRebuildsThePhotoFoldersThenTellsTheApp() {
        val camera = write("DCIM/Camera/a.jpg").parent!!
        write("DCIM/Camera/b.jpg")
        staleRow(1, write("Movies/c.mp4").parent!!)

        DirectoryScanTask(context).execute()

        val expected = mapOf(camera to 2)
        await { refreshSent() && rows(1) == expected }
        assertEquals(expected, rows(1))
        assertTrue(refreshSent())
    }

    @Test
    fun theVideoScanLeavesGifsOutOfTheVideoFolders() {
        val movies = write("Movies/a.mp4").parent!!
        write("Movies/b.gif")
        val gifs = write("Gifs/c.gif").parent!!
        staleRow(2, gifs)

        DirectoryScanWithFilterTask(context).execute()

        val expected = mapOf(movies to 1)
        await { rows(2) == expected }
        assertEquals(expected, rows(2))
    }
}
