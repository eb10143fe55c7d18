/*
 * Loads media from real files written under the external storage directory. It goes either through
 * MediaRepository directly or through a CancellableMediaTask whose result arrives by a callback.
 * writeCamera lays down three media files with different sizes and days, plus a dot-named image
 * and a text file. The tests cover month sections, several folder sort values, hidden files, and
 * folders that count as hidden because they sit under a .nomedia file or have a dot at the start
 * of their name.
 */
package data

import android.os.Environment
import android.os.Looper
import app.folders.getPrefs
import app.loader.CancellableMediaTask
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sas.gallery.models.MediaItem
import sas.gallery.models.Medium
import sas.gallery.models.SectionHeader
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MediaRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val root = Environment.getExternalStorageDirectory()
    private val camera = File(root, "DCIM/Camera")

    /**
     * Size and day are set per file, so sorting by size and sorting by date can give different
     * orders for the same three files.
     */
    private fun write(path: String, bytes: Int = 1, day: String = "2024-01-01") = File(root, path).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(bytes))
        setLastModified(SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day)!!.time)
    }

    private fun names(items: List<MediaItem>) = items.map { if (it is SectionHeader) it.title else (it as Medium).name }

    /**
     * The sort value is saved for the camera folder before loading, and getMedia then reads it
     * from the preferences. The hidden flag switches between the folder's visible files and its
     * dot-named ones.
     */
    private fun cameraMedia(sorting: Int, hidden: Boolean = false): List<String> {
        getPrefs(context).setFolderSorting(camera.path, sorting)
        return names(MediaRepository(context).getMedia(camera.path, false, false, false, false, true, ArrayList(), false, hidden, HashMap(), HashMap()))
    }

    private fun writeCamera() {
        write("DCIM/Camera/a.jpg", 100, "2024-01-10")
        write("DCIM/Camera/b.mp4", 300, "2024-02-05")
        write("DCIM/Camera/C.png", 200, "2024-02-20")
        write("DCIM/Camera/.d.jpg")
        write("DCIM/Camera/notes.txt")
    }

    @Test
    fun aFolderLoadsNewestFirstInMonthSections() {
        writeCamera()
        getPrefs(context).prefs.edit().putInt("group_folder_" + camera.path.lowercase(), 64).apply()
        var loaded: ArrayList<MediaItem>? = null
        // The loop idles the main looper until the callback has stored the list or 20 seconds have
        // passed. Without the idling, a result posted to the main thread would never be delivered.
        CancellableMediaTask(context, camera.path, false, false, false, 1, false) { media: ArrayList<MediaItem> -> loaded = media }.execute()
        val until = System.currentTimeMillis() + 20000
        while (loaded == null && System.currentTimeMillis() < until) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("February 2024", "C.png", "b.mp4", "January 2024", "a.jpg"), names(loaded!!))
    }

    @Test
    fun sortOrdersAndHiddenFiles() {
        writeCamera()
        // The same three files come back in the order each sort value gives.
        assertEquals(listOf("a.jpg", "b.mp4", "C.png"), cameraMedia(1))
        assertEquals(listOf("b.mp4", "C.png", "a.jpg"), cameraMedia(4 or 1024))
        assertEquals(listOf("a.jpg", "b.mp4", "C.png"), cameraMedia(2))
        // With hidden set, only the dot-named image is listed; the text file is not listed either
        // way.
        assertEquals(listOf(".d.jpg"), cameraMedia(1, hidden = true))
    }

    @Test
    fun foldersUnderANomediaAreListedOnlyAsHidden() {
        writeCamera()
        write("Secret/.nomedia")
        write("Secret/e.jpg")
        write("Secret/Sub/f.mp4")
        write(".Private/g.gif")
        write("Documents/h.pdf")
        val repository = MediaRepository(context)
        // Only the camera folder is shown unhidden. Secret sits under a .nomedia, .Private starts
        // with a dot, and Documents holds only a PDF.
        assertEquals(listOf(camera.path), repository.getFolders(false))
        // Secret/Sub has no .nomedia of its own but sits below one, so it is listed among the
        // hidden folders too.
        assertEquals(setOf("Secret", "Secret/Sub", ".Private").map { File(root, it).path }.toSet(), repository.getFolders(true).toSet())
        // The hidden media of a hidden folder are all its media.
        for (path in listOf("Secret/Sub", ".Private")) {
            // Each of these folders holds exactly one file, and listing with hidden set returns
            // it.
            assertEquals(1, repository.getMedia(File(root, path).path, false, false, false, false, true, ArrayList(), false, true, HashMap(), HashMap()).size)
        }
    }
}
