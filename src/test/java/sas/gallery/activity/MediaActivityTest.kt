/*
 * Robolectric tests for the folder screen, opened as the folder list opens it, with the folder
 * path in the "directory" extra. Before each test a.jpg and b.jpg are written into the folder;
 * after it the folder is deleted and the screen's static media list is reset. Helpers open the
 * folder and wait for its list, long-press or tap an item by name, go through the sort dialog and
 * confirm the latest dialog. The tests cover date sections, view type and grid size, search,
 * sorting, the selection actions share, delete, rename and hide, the empty placeholder, the
 * all-files access dialog, video routing, a protected folder, pull to refresh and the fast
 * scroller bubble.
 */
package sas.gallery.activity

import android.app.AppOpsManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.folders.getPrefs
import app.gallery.media.MediaAdapter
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.util.ReflectionHelpers
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import sas.gallery.TestStorage.waitFor
import sas.gallery.videoplayer.VideoPlayerActivity
import java.time.Duration
import sas.gallery.R
import sas.gallery.TestStorage
import sas.gallery.models.Medium
import sas.gallery.models.SectionHeader
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shared with ImagePreviewActivityTest; each test here writes its own files into it.
     */
    private val folder = File(Environment.getExternalStorageDirectory(), "DCIM/Trip")

    /**
     * The day becomes the file's date, which decides its section title, e.g. "2024-02-05" shows
     * under "5 Feb 2024".
     */
    private fun write(name: String, day: String) = TestStorage.write(folder, name, day)

    @Before
    fun allFilesAccess() {
        TestStorage.allowAllFiles()
        write("a.jpg", "2024-01-10")
        write("b.jpg", "2024-02-05")
    }

    /** The folder and the screen's static list (other screens read it) go with the test. */
    @After
    fun removeFolder() {
        folder.deleteRecursively()
        // Reset so a later test starts from an empty list;
        // aProtectedFolderOpenedAfterAnotherLoadsItsMedia depends on what this list holds.
        MediaActivity.mediaList = ArrayList()
    }

    /** Opens the folder as the folder list does and waits until its media are shown. */
    private fun open(): MediaActivity {
        val intent = Intent(app, MediaActivity::class.java).putExtra("directory", folder.path)
        val activity = Robolectric.buildActivity(MediaActivity::class.java, intent).setup().get()
        // Media load off the main thread; callers can rely on a filled list once this returns.
        waitFor { activity.getMediaAdapter()?.media?.isNotEmpty() == true }
        return activity
    }

    private fun MediaActivity.adapter() = getMediaAdapter()!!

    /**
     * Headers and pictures come out interleaved, e.g. ["5 Feb 2024", "b.jpg", "10 Jan 2024",
     * "a.jpg"]; null adapter gives an empty list.
     */
    private fun MediaActivity.names() = getMediaAdapter()?.media?.map { if (it is SectionHeader) it.title else (it as Medium).name } ?: emptyList()

    private fun MediaActivity.longPress(name: String) {
        val grid = findViewById<MyRecyclerView>(R.id.media_grid)
        // Positions count headers too, so the item is found by name among the Medium entries.
        val position = adapter().media.indexOfFirst { it is Medium && it.name == name }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performLongClick()
        // The selection bar and counts are updated by posted work, so the looper is idled before
        // callers read them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Options menu, Sort by, the two choices, Done. */
    private fun MediaActivity.sortBy(sorting: Int, order: Int) {
        findViewById<View>(R.id.imgOptions).performClick()
        // The item from the latest popup menu is passed straight to the activity's click handler.
        onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().menu.findItem(R.id.menuSortBy))
        val dialog = ShadowDialog.getLatestDialog()
        // Both choices are set by radio button id before Done applies them.
        dialog.findViewById<RadioButton>(sorting).isChecked = true
        dialog.findViewById<RadioButton>(order).isChecked = true
        dialog.findViewById<TextView>(R.id.tvDone).performClick()
    }

    @Test
    fun aFolderShowsItsMediaInDateSectionsNewestFirst() {
        val activity = open()
        // Newest first: b.jpg of February, then a.jpg of January, each under its own date header.
        assertEquals(listOf("5 Feb 2024", "b.jpg", "10 Jan 2024", "a.jpg"), activity.names())
        val grid = activity.findViewById<MyRecyclerView>(R.id.media_grid)
        // Four children: two headers and two pictures.
        assertEquals(4, grid.childCount)
        // The header at position 0 spans three columns, a full row, so each section starts on its
        // own line.
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanSizeLookup.getSpanSize(0))
    }

    @Test
    fun theListViewTypeShowsOneColumn() {
        // The view type is stored per folder, under the lowercased path; 2 gives the single-column
        // list.
        app.getPrefs().prefs.edit().putInt("view_type_folder_" + folder.path.lowercase(), 2).apply()
        val grid = open().findViewById<MyRecyclerView>(R.id.media_grid)
        assertEquals(1, (grid.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun searchShowsMatchingNamesAndCloseShowsAllAgain() {
        val activity = open()
        activity.findViewById<View>(R.id.imgSearch).performClick()
        // "b." matches b.jpg only; the results hold no section headers.
        activity.findViewById<EditText>(R.id.etSearch).setText("b.")
        waitFor { activity.names() == listOf("b.jpg") }
        assertEquals(listOf("b.jpg"), activity.names())
        activity.findViewById<View>(R.id.imgClose).performClick()
        // Closing search brings back both headers and both pictures.
        waitFor { activity.names().size == 4 }
        assertEquals(4, activity.names().size)
    }

    @Test
    fun sortByNameAscendingIsSavedAndReloads() {
        val activity = open()
        activity.sortBy(R.id.sorting_dialog_radio_name, R.id.sorting_dialog_radio_ascending)
        // Name ascending is stored as 1.
        assertEquals(1, app.getPrefs().fileSorting)
        waitFor { activity.getMediaAdapter()?.media?.firstOrNull { it is Medium }?.let { (it as Medium).name } == "a.jpg" }
        // Index 1 because index 0 is a section header.
        assertEquals("a.jpg", activity.names()[1])
    }

    @Test
    fun gridSizeIsSavedAndTheGridRedrawn() {
        val activity = open()
        activity.findViewById<View>(R.id.imgOptions).performClick()
        activity.onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().menu.findItem(R.id.menuGridSize))
        val dialog = ShadowDialog.getLatestDialog()
        // Two columns is saved and applied to the layout manager at once, without a reload.
        dialog.findViewById<RadioButton>(R.id.rbGridSize2).performClick()
        dialog.findViewById<TextView>(R.id.tvDone).performClick()
        assertEquals(2, app.getPrefs().mediaColumnCnt)
        val grid = activity.findViewById<MyRecyclerView>(R.id.media_grid)
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun longPressSelectsSelectAllCountsAndShareHandsBothFiles() {
        val activity = open()
        activity.longPress("a.jpg")
        val adapter = activity.adapter()
        // The title counts selected over all pictures, headers left out.
        assertEquals("1 / 2", adapter.titleView!!.text.toString())
        adapter.onActionItemClicked(R.id.cab_select_all)
        assertEquals("2 / 2", adapter.titleView!!.text.toString())
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
        activity.findViewById<View>(R.id.llShareOpt).performClick()
        // The share Intent is started asynchronously, so the test waits for it to appear.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        // The chooser carries the real send Intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        // Select all picked both pictures, so the send carries two URIs.
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!.size)
    }

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling lets the action the button triggered run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun deleteMovesTheFileIntoTheRecycleBinAndOutOfTheList() {
        val activity = open()
        activity.longPress("a.jpg")
        activity.adapter().onActionItemClicked(R.id.cab_delete)
        confirm()
        // The bin keeps the file's full path under recycle_bin in the app's files folder.
        val binned = File(app.filesDir, "recycle_bin" + File(folder, "a.jpg").path)
        waitFor { binned.exists() }
        assertFalse(File(folder, "a.jpg").exists())
        assertTrue(binned.exists())
        assertFalse(activity.names().contains("a.jpg"))
    }

    /** Selects a.jpg, Rename, types the name, Ok. */
    private fun MediaActivity.renameA(name: String) {
        longPress("a.jpg")
        adapter().onActionItemClicked(R.id.cab_rename)
        // The name is typed into the rename dialog before confirm presses Ok.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.rename_item_name).setText(name)
        confirm()
    }

    @Test
    fun renameRenamesTheFileAndTheListReloads() {
        val activity = open()
        activity.renameA("c.jpg")
        waitFor { activity.names().contains("c.jpg") }
        assertTrue(File(folder, "c.jpg").exists())
        assertFalse(File(folder, "a.jpg").exists())
        // c.jpg keeps a.jpg's date, so it stays under the January header.
        assertEquals(listOf("5 Feb 2024", "b.jpg", "10 Jan 2024", "c.jpg"), activity.names())
    }

    @Test
    fun renameRefusesAnExistingName() {
        val activity = open()
        // b.jpg already exists in the folder, so the rename does not happen.
        activity.renameA("b.jpg")
        assertTrue(File(folder, "a.jpg").exists())
        // The dialog stays open after Ok instead of closing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun hideGivesTheFileADotAndTheListReloadsWithoutIt() {
        val activity = open()
        activity.longPress("a.jpg")
        // The label counts the selection: one picture selected.
        assertEquals("Hide (1)", activity.findViewById<TextView>(R.id.tvHideUnHideText).text.toString())
        activity.findViewById<View>(R.id.llHideOpt).performClick()
        // The hidden file gets a leading dot, and the reload drops a.jpg and its now-empty January
        // section.
        waitFor { File(folder, ".a.jpg").exists() && !activity.names().contains("a.jpg") }
        assertTrue(File(folder, ".a.jpg").exists())
        assertEquals(listOf("5 Feb 2024", "b.jpg"), activity.names())
    }

    @Test
    fun sortBySizeDescendingPutsTheLargestFirst() {
        // 500 bytes make a.jpg the larger file.
        File(folder, "a.jpg").writeBytes(ByteArray(500))
        val activity = open()
        activity.sortBy(R.id.sorting_dialog_radio_size, R.id.sorting_dialog_radio_descending)
        // Size is 4 and descending adds 1024, so the stored value is 1028.
        assertEquals(4 or 1024, app.getPrefs().fileSorting)
        // Headers are skipped by looking only at names ending in .jpg.
        waitFor { activity.names().firstOrNull { it.endsWith(".jpg") } == "a.jpg" }
        assertEquals("a.jpg", activity.names().first { it.endsWith(".jpg") })
    }

    @Test
    fun hideWithNothingSelectedDoesNothing() {
        val activity = open()
        // With no selection, hiding opens no dialog and leaves every file in place.
        activity.adapter().toggleFileVisibility(true)
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertTrue(File(folder, "a.jpg").exists())
    }

    @Test
    fun anEmptyFolderShowsThePlaceholder() {
        // Both pictures are removed, so the folder is empty; open() cannot be used, as it waits
        // for a non-empty list.
        File(folder, "a.jpg").delete()
        File(folder, "b.jpg").delete()
        val intent = Intent(app, MediaActivity::class.java).putExtra("directory", folder.path)
        val activity = Robolectric.buildActivity(MediaActivity::class.java, intent).setup().get()
        val placeholder = activity.findViewById<View>(R.id.media_empty_text_placeholder)
        waitFor { placeholder.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, placeholder.visibility)
        // The grid is hidden while the placeholder shows.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.media_grid).visibility)
    }

    @Test
    fun withoutAllFilesAccessThePermissionDialogOpensTheSettings() {
        // Denying the all-files access op makes the screen ask for it instead of loading.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val intent = Intent(app, MediaActivity::class.java).putExtra("directory", folder.path)
        val activity = Robolectric.buildActivity(MediaActivity::class.java, intent).setup().get()
        confirm()
        // Confirming the dialog opens the system all-files access settings.
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).nextStartedActivity.action)
        // No media adapter is created without the access.
        assertEquals(null, activity.getMediaAdapter())
    }

    private fun MediaActivity.tap(name: String) {
        val position = adapter().media.indexOfFirst { it is Medium && it.name == name }
        val grid = findViewById<MyRecyclerView>(R.id.media_grid)
        // Scrolling and idling lay out the target row, so its view holder exists before the tap.
        grid.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aTapOnAVideoPlaysTheFolderVideosFromIt() {
        // Dates order the list as b.jpg, e.avi, d.mp4, c.mp4, a.jpg, newest first.
        write("c.mp4", "2024-01-11")
        write("d.mp4", "2024-01-12")
        write("e.avi", "2024-01-13")
        val activity = open()
        activity.tap("c.mp4")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, started.component!!.className)
        // The playlist holds only the folder's .mp4 files in list order, d then c; e.avi is left
        // out.
        assertEquals(listOf("d.mp4", "c.mp4"), VideoPlayerActivity.playlist.map { it.lastPathSegment })
        // c.mp4 is second in the playlist, so playback starts at index 1.
        assertEquals(1, VideoPlayerActivity.playlistIndex)
        assertEquals(VideoPlayerActivity.playlist[1], started.data)
        assertEquals(folder.path, started.getStringExtra("directory"))
        // .avi goes to another app
        activity.tap("e.avi")
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("video/*", view.type)
        assertTrue(view.data.toString().endsWith("e.avi"))
    }

    /** A protected folder opened past its lock loads its own media after another folder filled the shared list. */
    @Test
    fun aProtectedFolderOpenedAfterAnotherLoadsItsMedia() {
        // Fills the shared static list with this folder's media first.
        open()
        val other = File(Environment.getExternalStorageDirectory(), "DCIM/Other")
        TestStorage.write(other, "z.jpg", "2024-01-10")
        // The protection setting is stored per folder, under the lowercased path.
        app.getPrefs().prefs.edit().putInt("protection_type_" + other.path.lowercase(), 0x4000).apply()
        // skip_authentication opens the folder past its lock.
        val intent = Intent(app, MediaActivity::class.java).putExtra("directory", other.path).putExtra("skip_authentication", true)
        val activity = Robolectric.buildActivity(MediaActivity::class.java, intent).setup().get()
        waitFor { activity.getMediaAdapter() != null }
        // The test removes this folder itself, as the cleanup after each test deletes only the
        // main one.
        other.deleteRecursively()
        // Only z.jpg appears, none of the first folder's pictures.
        assertEquals(listOf("z.jpg"), activity.getMediaAdapter()!!.media.filterIsInstance<Medium>().map { it.name })
    }

    @Test
    fun pullToRefreshOpensTheFolderAgain() {
        val activity = open()
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.media_refresh_layout)
        // The refresh listener is read from the layout's private field and called directly.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        // Refresh finishes the screen and starts it again with the same folder.
        assertTrue(activity.isFinishing)
        val again = shadowOf(activity).nextStartedActivity
        assertEquals(MediaActivity::class.java.name, again.component!!.className)
        assertEquals(folder.path, again.getStringExtra("directory"))
    }

    /** With the list sorted by name the bubble shows the name reached; a section header gives the item after it. */
    @Test
    fun draggingTheFastScrollerShowsTheItemReachedInTheBubble() {
        (0 until 40).forEach { write("p%02d.jpg".format(it), "2024-01-10") }
        // Set before opening so the folder loads sorted by name.
        app.getPrefs().prefs.edit().putInt("sort_order", 1).apply()
        val activity = open()
        val scroller = activity.findViewById<com.advancehelper.views.FastScroller>(R.id.media_vertical_fastscroller)
        waitFor { scroller.isScrollingEnabled }
        // Each event is sent with x 0 and the given y.
        fun touch(action: Int, y: Float) = scroller.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 0f, y, 0))
        // y at the view's full height puts the thumb at the bottom end of the list.
        touch(android.view.MotionEvent.ACTION_DOWN, scroller.height.toFloat())
        assertEquals("b.jpg", scroller.bubble.text.toString())
        // Moving to y 0 takes the thumb to the top.
        touch(android.view.MotionEvent.ACTION_MOVE, 0f)
        assertEquals("a.jpg", scroller.bubble.text.toString())
    }
}
