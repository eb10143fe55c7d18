/*
 * Drives AddHiddenMediaActivity under Robolectric over a DCIM/Trip folder that holds a.jpg and
 * b.jpg, with all-files access granted. Most tests call open: it waits for the adapter's items to
 * load, then lays the grid out at 900 by 1600 so that row views exist to click. From there, tests
 * pick media by long press or tap, send menu actions to the adapter (delete, move, rename, hide,
 * select all), answer the dialogs that follow, and wait for the files and the list to change.
 * Other tests cover hiding into the real and the fake vault, the back button, pull to refresh, and
 * deferred thumbnail loading.
 */
package sas.gallery.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.folders.getDirectoryDao
import app.folders.getPrefs
import app.gallery.directories.VaultFragment
import app.gallery.media.ThumbnailRefresherAlt
import com.advancehelper.views.Breadcrumbs
import com.advancehelper.views.MyRecyclerView
import database.FavouriteDbHelper
import extensions.FakeVaultLoader
import extensions.HiddenFoldersLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sas.gallery.R
import sas.gallery.TestStorage
import sas.gallery.TestStorage.waitFor
import sas.gallery.database.GalleryDatabase
import sas.gallery.models.Directory
import sas.gallery.models.HiddenDirectory
import sas.gallery.models.Medium
import sas.gallery.models.SectionHeader
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class AddHiddenMediaActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val folder = File(Environment.getExternalStorageDirectory(), "DCIM/Trip")

    @Before
    fun files() {
        // Access is granted before any activity is built, and every test starts from the same two
        // ten-byte images.
        TestStorage.allowAllFiles()
        folder.mkdirs()
        File(folder, "a.jpg").writeBytes(ByteArray(10))
        File(folder, "b.jpg").writeBytes(ByteArray(10))
    }

    /** A delete takes the media out of the favourites database, which outlives the test, as do the files. */
    @After
    fun removeFiles() {
        // Closing and clearing the static helper makes the next test open its own database.
        FavouriteDbHelper.dbHelper?.close()
        FavouriteDbHelper.dbHelper = null
        folder.deleteRecursively()
        // Dest exists only after the move test; deleting it when it is absent does nothing.
        File(folder.parentFile, "Dest").deleteRecursively()
    }

    private fun open(): AddHiddenMediaActivity {
        val activity = Robolectric.buildActivity(AddHiddenMediaActivity::class.java).setup().get()
        // The adapter may not exist yet, so the null-safe chain keeps the wait going instead of
        // failing.
        waitFor { activity.getMediaAdapter()?.items?.isNotEmpty() == true }
        val grid = activity.findViewById<MyRecyclerView>(R.id.media_grid)
        // Without a measure and layout, the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 900, 1600)
        return activity
    }

    /**
     * Section headers are dropped, and the names are sorted so assertions do not depend on the
     * adapter's order.
     */
    private fun AddHiddenMediaActivity.names() = getMediaAdapter()!!.items.filterIsInstance<Medium>().map { it.name }.sorted()

    /** A long press on the medium opens the selection menu with it selected; then the menu item. */
    private fun AddHiddenMediaActivity.choose(name: String, item: Int) {
        // Searches the items, which include section headers, so the index found is an adapter
        // position for the grid.
        val position = getMediaAdapter()!!.items.indexOfFirst { it is Medium && it.name == name }
        findViewById<MyRecyclerView>(R.id.media_grid).findViewHolderForAdapterPosition(position)!!.itemView.performLongClick()
        getMediaAdapter()!!.onActionItemClicked(item)
    }

    /**
     * Taps a button on the newest alert dialog, then runs whatever the tap posted to the main
     * looper.
     */
    private fun answer(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun thumbnailsLoadAMomentAfterBindingOnlyForRowsStillShowingTheirMedium() {
        val activity = open()
        val adapter = activity.getMediaAdapter()!!
        val position = adapter.items.indexOfFirst { it is Medium }
        val row = activity.findViewById<MyRecyclerView>(R.id.media_grid).findViewHolderForAdapterPosition(position)!!.itemView
        // Advancing the clock by 200 ms lets the delayed thumbnail load run. Glide then tags the
        // image view with its target.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertNotNull(row.findViewById<View>(R.id.medium_thumbnail).getTag(R.id.glide_custom_view_target_tag))

        val medium = adapter.items[position] as Medium
        // Taking the path out of boundPaths means the medium is no longer shown by any bound row.
        adapter.boundPaths.remove(medium.path)
        val other = View.inflate(activity, R.layout.photo_item_grid, null)
        // Run by hand on a freshly inflated row for that medium, the refresher starts no load, so
        // the row gets no Glide tag.
        ThumbnailRefresherAlt(adapter, medium, kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = medium.path }, other, 1).run()
        assertNull(other.findViewById<View>(R.id.medium_thumbnail).getTag(R.id.glide_custom_view_target_tag))
    }

    @Test
    fun deleteAsksThenShowsProgressAndTakesTheFileOutOfTheList() {
        val activity = open()
        activity.choose("a.jpg", R.id.cab_delete)
        // Confirming starts the delete and shows a progress dialog while it runs.
        answer(AlertDialog.BUTTON_POSITIVE)
        val progress = ShadowDialog.getLatestDialog() as ProgressDialog
        // The wait covers the file and the dialog together, so the assertions that follow see both
        // finished.
        waitFor { !File(folder, "a.jpg").exists() && !progress.isShowing }
        assertFalse(File(folder, "a.jpg").exists())
        assertFalse(progress.isShowing)
        assertEquals(listOf("b.jpg"), activity.names())
    }

    @Test
    fun withEmptyFoldersDeletedAFolderWhoseMediaAllGoIsDeleted() {
        // commit writes the preference synchronously, so the activity built next reads it.
        app.getPrefs().prefs.edit().putBoolean("delete_empty_folders", true).commit()
        val activity = open()
        // Select all after the long press takes both files, which leaves the folder empty once
        // they are deleted.
        activity.choose("a.jpg", R.id.cab_select_all)
        activity.getMediaAdapter()!!.onActionItemClicked(R.id.cab_delete)
        answer(AlertDialog.BUTTON_POSITIVE)
        waitFor { !folder.exists() }
        assertFalse(folder.exists())
    }

    @Test
    fun deleteRefusedKeepsTheFileAndEndsTheSelection() {
        val activity = open()
        activity.choose("a.jpg", R.id.cab_delete)
        answer(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(File(folder, "a.jpg").exists())
        // Refusing ends the action mode, so the adapter holds none.
        assertEquals(null, activity.getMediaAdapter()!!.actionMode)
        assertEquals(listOf("a.jpg", "b.jpg"), activity.names())
    }

    @Test
    fun withDeleteProtectionTheVaultPinDeletesWithoutAsking() {
        // The vault PIN is stored under AppVaultAppLock. With delete protection on, the confirm
        // dialog's view is a text field for that PIN.
        app.getPrefs().prefs.edit().putBoolean("delete_password_protection", true).putString("AppVaultAppLock", "1234").commit()
        val activity = open()
        activity.choose("a.jpg", R.id.cab_delete)
        (shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).view as EditText).setText("1234")
        // Answering with the matching PIN deletes the file with no further question.
        answer(AlertDialog.BUTTON_POSITIVE)
        waitFor { !File(folder, "a.jpg").exists() }
        assertFalse(File(folder, "a.jpg").exists())
        assertEquals(listOf("b.jpg"), activity.names())
    }

    @Test
    fun moveTakesTheFileToTheFolderPickedAndTheListReloads() {
        val dest = File(folder.parentFile, "Dest").apply { mkdirs() }
        val activity = open()
        activity.choose("a.jpg", R.id.cab_move_to)
        // The first answer confirms the move, and the folder picker dialog opens next.
        answer(AlertDialog.BUTTON_POSITIVE)
        val picker = ShadowDialog.getLatestDialog()
        val list = picker.findViewById<RecyclerView>(R.id.filepicker_list)
        // The picker's list is measured and laid out again on each call, because its rows change
        // as folders are opened.
        fun rows() = list.run {
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1000, 2000)
            (0 until childCount).map { getChildAt(it) }
        }
        fun tap(name: String) {
            // Each tap waits until a row with that name appears, since the list fills after the
            // previous folder opens.
            waitFor { rows().any { it.findViewById<TextView>(R.id.list_item_name).text == name } }
            rows().first { it.findViewById<TextView>(R.id.list_item_name).text == name }.performClick()
        }
        // The first breadcrumb is clicked before DCIM is opened, and Dest is opened from DCIM.
        picker.findViewById<Breadcrumbs>(R.id.filepicker_breadcrumbs).getChildAt(0).performClick()
        tap("DCIM")
        tap("Dest")
        // The reloaded list shows a Dest section next to Trip, because Trip still holds b.jpg.
        waitFor { File(dest, "a.jpg").exists() && activity.getMediaAdapter()!!.items.any { it is SectionHeader && it.title == "Dest" } }
        assertFalse(File(folder, "a.jpg").exists())
        assertTrue(File(dest, "a.jpg").exists())
        assertEquals(listOf("Dest", "Trip"), activity.getMediaAdapter()!!.items.filterIsInstance<SectionHeader>().map { it.title }.sorted())
    }

    @Test
    fun selectAllSelectsEveryMedium() {
        val activity = open()
        activity.choose("a.jpg", R.id.cab_select_all)
        val adapter = activity.getMediaAdapter()!!
        // The title counts selected media over selectable ones. The Trip header is in the items
        // but is not counted, which gives 2 / 2.
        assertEquals("2 / 2", adapter.titleView!!.text.toString())
        assertEquals(listOf("a.jpg", "b.jpg"), adapter.getSelectedItems().map { it.name }.sorted())
    }

    @Test
    fun renameRenamesTheFileAndTheListReloads() {
        val activity = open()
        activity.choose("a.jpg", R.id.cab_rename)
        // The new name includes its extension.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.rename_item_name).setText("c.jpg")
        answer(AlertDialog.BUTTON_POSITIVE)
        waitFor { activity.names().contains("c.jpg") }
        assertTrue(File(folder, "c.jpg").exists())
        assertEquals(listOf("b.jpg", "c.jpg"), activity.names())
    }

    @Test
    fun hideFromTheMenuGivesTheFileADotAndPutsItsKnownFolderAmongTheHidden() {
        // The database is read on a separate thread that is joined before the row is returned, as
        // the other database calls in these tests are.
        fun hidden() = run { var row: HiddenDirectory? = null; thread { row = GalleryDatabase.getInstance(app).hiddenDirectoryDao().getByPath(folder.path) }.join(); row }
        // The folder is first stored as a known directory named Trip, and the hidden entry takes
        // its filename from that row.
        thread { app.getDirectoryDao().insert(Directory(null, folder.path, "", "Trip", 2)) }.join()
        val activity = open()
        activity.choose("a.jpg", R.id.cab_hide)
        // The toast marks the end of the hide on the main thread.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(File(folder, ".a.jpg").exists())
        // The hidden-folder row gets its own wait before it is read.
        waitFor { hidden() != null }
        assertEquals("Trip", hidden()?.filename)
        assertEquals("Image hide successfully.", ShadowToast.getTextOfLatestToast())
        assertEquals(null, activity.getMediaAdapter()!!.actionMode)
    }

    @Test
    fun thePickedMediumIsHiddenAndThePickerCloses() {
        val activity = Robolectric.buildActivity(AddHiddenMediaActivity::class.java).setup().get()
        waitFor { activity.getMediaAdapter()?.items?.isNotEmpty() == true }
        val items = activity.getMediaAdapter()!!.items
        // The folder's section header comes first in the list.
        assertEquals("Trip", (items[0] as SectionHeader).title)
        assertEquals(listOf("a.jpg", "b.jpg"), items.filterIsInstance<Medium>().map { it.name }.sorted())
        val grid = activity.findViewById<MyRecyclerView>(R.id.media_grid)
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 900, 1600)
        // On this screen a plain tap selects a medium and updates the title count.
        grid.findViewHolderForAdapterPosition(items.indexOfFirst { it is Medium && it.name == "a.jpg" })!!.itemView.performClick()
        assertEquals("1 Item selected", activity.findViewById<TextView>(R.id.tvTitle).text.toString())

        // tvHide hides the selected medium and finishes with RESULT_OK; b.jpg was not selected, so
        // it keeps its name.
        activity.findViewById<View>(R.id.tvHide).performClick()
        waitFor { activity.isFinishing }
        assertTrue(File(folder, ".a.jpg").exists())
        assertFalse(File(folder, "a.jpg").exists())
        assertTrue(File(folder, "b.jpg").exists())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun mediaAddedToTheVaultShowOnItsTabAndInTheFakeVaultWhenAddedThere() {
        thread { app.getDirectoryDao().insert(Directory(null, folder.path, "", "Trip", 2)) }.join()
        val database = GalleryDatabase.getInstance(app)
        // Runs once for the real vault and once with the static fake-vault flag set, then checks
        // each through its own loader.
        for (fake in listOf(false, true)) {
            VaultFragment.isFakeVaultMode = fake
            // Each round starts again from the two visible files, because the previous round
            // renamed them with a leading dot.
            folder.listFiles()!!.forEach { it.delete() }
            File(folder, "a.jpg").writeBytes(ByteArray(10))
            File(folder, "b.jpg").writeBytes(ByteArray(10))
            val activity = open()
            // Taps every medium, so all of them are selected before hiding.
            activity.getMediaAdapter()!!.items.filterIsInstance<Medium>().forEach { medium ->
                val position = activity.getMediaAdapter()!!.items.indexOf(medium)
                activity.findViewById<MyRecyclerView>(R.id.media_grid).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            }
            activity.findViewById<View>(R.id.tvHide).performClick()
            waitFor { activity.isFinishing }
            var shown = listOf<String>()
            // Each loader reports its vault's folders through the callback. It runs on a thread
            // that is joined before the check.
            val loader = if (fake) FakeVaultLoader(app) { shown = it.map { dir -> dir.path } } else HiddenFoldersLoader(app) { shown = it.map { dir -> dir.path } }
            thread { loader() }.join()
            assertEquals(listOf(folder.path), shown)
            if (fake) {
                var media = listOf<String>()
                // In the fake vault, the media themselves are stored under their dotted names and
                // found by their parent folder.
                thread { media = database.vaultMediaStore().queryByParentPath(folder.path).map { (it as Medium).name }.sorted() }.join()
                assertEquals(listOf(".a.jpg", ".b.jpg"), media)
            }
        }
        // The flag is static, so it is put back for the tests that follow.
        VaultFragment.isFakeVaultMode = false
    }

    @Test
    fun backClosesWithoutHiding() {
        val activity = Robolectric.buildActivity(AddHiddenMediaActivity::class.java).setup().get()
        // The screen has no support action bar; back is the imgBack view.
        assertNull(activity.supportActionBar)
        activity.findViewById<View>(R.id.imgBack).performClick()
        assertTrue(activity.isFinishing)
        // Closing by back leaves the files with their original names.
        assertTrue(File(folder, "a.jpg").exists())
    }

    @Test
    fun pullingDownListsTheMediaAgain() {
        val activity = open()
        // This file is added after the first load, so only a reload can list it.
        File(folder, "c.jpg").writeBytes(ByteArray(10))
        val layout = activity.findViewById<SwipeRefreshLayout>(R.id.media_refresh_layout)
        // The pull's end: the layout shows the spinner and tells its listener.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout)
        // The spinner flag is set by hand because onRefresh is called directly; the reload is
        // expected to clear it.
        layout.isRefreshing = true
        (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The wait polls the static mediaItems list that the reload fills.
        waitFor { AddHiddenMediaActivity.mediaItems.any { it is Medium && it.name == "c.jpg" } }
        assertEquals(listOf("a.jpg", "b.jpg", "c.jpg"), activity.names())
        assertFalse(layout.isRefreshing)
    }
}
