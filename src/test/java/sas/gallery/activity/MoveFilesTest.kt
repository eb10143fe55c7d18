/*
 * Moves or copies one 3000-byte picture from DCIM/Trip into Pictures/Saved under Robolectric, and
 * checks the result. The copy runs either through moveFiles driven by a MediaActivity, or through
 * a CopyTask built with explicit conflict resolutions. Setup grants all-files access and writes
 * the source before each test. Teardown deletes both folders so no test sees another's files. The
 * move helper turns the main looper until the callback reports a path, because the copy reports
 * back through that looper. Tests then check the destination bytes, whether the source survived,
 * conflict naming, and that no notification is left behind.
 */
package sas.gallery.activity

import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.Process
import app.base.BaseActivity
import app.copy.CopyTask
import app.folders.moveFiles
import app.params.CopyParams
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sas.gallery.models.FileDirItem
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MoveFilesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val folder = File(Environment.getExternalStorageDirectory(), "DCIM/Trip")
    private val target = File(Environment.getExternalStorageDirectory(), "Pictures/Saved")
    /**
     * Values 0 to 2999 wrap into a repeating byte pattern, so a truncated or shifted copy fails
     * the array comparison.
     */
    private val bytes = ByteArray(3000) { it.toByte() }

    @Before
    fun files() {
        // Setting MANAGE_EXTERNAL_STORAGE to allowed for this uid and package gives the app
        // all-files access for the storage checks.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        folder.mkdirs()
        target.mkdirs()
        File(folder, "a.jpg").writeBytes(bytes)
    }

    @After
    fun removeFiles() {
        folder.deleteRecursively()
        target.deleteRecursively()
    }

    /**
     * Runs moveFiles from MediaActivity opened on the folder, or CopyTask with the given conflict
     * resolutions, and returns what the callback got.
     */
    private fun move(copy: Boolean, resolutions: LinkedHashMap<String, Int>? = null): String? {
        val intent = Intent(app, MediaActivity::class.java).putExtra("directory", folder.path)
        val activity = Robolectric.buildActivity(MediaActivity::class.java, intent).setup().get()
        var result: String? = null
        val items = arrayListOf(FileDirItem(File(folder, "a.jpg").path, "a.jpg"))
        // With no resolutions the normal moveFiles path runs; otherwise CopyTask is built directly
        // so the map from destination path to resolution code reaches it.
        if (resolutions == null) moveFiles(activity, items, copy, target.path) { result = it }
        else CopyTask(activity, copy, false, resolutions, object : BaseActivity.Listener {
            override fun onFinished(destinationPath: String) { result = destinationPath }
            // Failure is reported as the string None, so the wait loop below ends and the path
            // assertion fails at once instead of waiting out the timeout.
            override fun onFailed() { result = "None" }
        }, false).execute(CopyParams(items, target.path))
        // Waits up to 20 seconds of wall time, sleeping so the copy can progress and idling the
        // main looper so its posted callback can run; null is returned on timeout.
        val until = System.currentTimeMillis() + 20000
        while (result == null && System.currentTimeMillis() < until) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result
    }

    @Test
    fun copyKeepsTheSource() {
        assertEquals(target.path, move(true))
        assertArrayEquals(bytes, File(target, "a.jpg").readBytes())
        assertTrue(File(folder, "a.jpg").exists())
    }

    @Test
    fun moveRemovesTheSource() {
        assertEquals(target.path, move(false))
        assertArrayEquals(bytes, File(target, "a.jpg").readBytes())
        assertFalse(File(folder, "a.jpg").exists())
    }

    /** A name taken in the destination keeps both: the copy gets a free name. */
    @Test
    fun copyOntoAnExistingFileKeepsBoth() {
        // A 5-byte file takes the name first, so the 3000-byte copy must land as a(1).jpg while
        // the existing file keeps its length of 5.
        File(target, "a.jpg").writeBytes(ByteArray(5))
        assertEquals(target.path, move(true))
        assertEquals(5L, File(target, "a.jpg").length())
        assertArrayEquals(bytes, File(target, "a(1).jpg").readBytes())
    }

    /** A copy that ends after its screen closed leaves no progress refresh or notification behind. */
    @Test
    fun aCopyEndingAfterItsScreenClosedLeavesNoNotification() {
        val intent = Intent(app, MediaActivity::class.java).putExtra("directory", folder.path)
        val activity = Robolectric.buildActivity(MediaActivity::class.java, intent).setup().get()
        moveFiles(activity, arrayListOf(FileDirItem(File(folder, "a.jpg").path, "a.jpg")), true, target.path) {}
        // Finishing right after the start means the copy completes with no live screen.
        activity.finish()
        val until = System.currentTimeMillis() + 20000
        // The callback here is empty, so completion is judged by the destination reaching the full
        // 3000 bytes.
        while (File(target, "a.jpg").length() < 3000 && System.currentTimeMillis() < until) Thread.sleep(10)
        repeat(30) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        // Four seconds of looper time let any delayed progress refresh or notification post run
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    /** A conflict resolved as skip (1) leaves the destination as it was; overwrite (2) writes over it. */
    @Test
    fun chosenConflictResolutionsAreFollowed() {
        val taken = File(target, "a.jpg").apply { writeBytes(ByteArray(5)) }
        // With skip the 5-byte file is untouched and the source stays in place, so the same source
        // can be moved again below.
        assertEquals(target.path, move(false, linkedMapOf(taken.path to 1)))
        assertEquals(5L, taken.length())
        assertTrue(File(folder, "a.jpg").exists())
        // The second run overwrites that same path, so it gets the source bytes and no a(1).jpg is
        // created.
        assertEquals(target.path, move(false, linkedMapOf(taken.path to 2)))
        assertArrayEquals(bytes, taken.readBytes())
        assertFalse(File(target, "a(1).jpg").exists())
    }
}
