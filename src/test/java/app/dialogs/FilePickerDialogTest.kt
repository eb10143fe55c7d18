/*
 * Drives a folder screen under Robolectric. Each test opens DCIM/Trip holding a.jpg, selects it
 * with a long click, starts Copy to or Move to, and then works the folder picker dialog through
 * its breadcrumbs, rows and buttons. The list helpers measure and lay out the picker's list at a
 * fixed size so its rows exist as child views to read and tap. Copies and moves are awaited with
 * waitFor before files and the adapter are checked.
 */
package app.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.advancehelper.views.Breadcrumbs
import com.advancehelper.views.MyRecyclerView
import app.folders.getEmptyPathList
import database.FavouriteDbHelper
import org.junit.Assert.assertArrayEquals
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
import sas.gallery.TestStorage
import sas.gallery.TestStorage.waitFor
import org.robolectric.shadows.ShadowToast
import sas.gallery.R
import sas.gallery.activity.MediaActivity
import sas.gallery.models.Medium
import java.io.File

/** Copy to and Move to of a folder's selection, through the folder picker. */
@RunWith(RobolectricTestRunner::class)
class FilePickerDialogTest {
    private val app = RuntimeEnvironment.getApplication()
    private val storage = Environment.getExternalStorageDirectory()
    private val folder = File(storage, "DCIM/Trip")
    private val pictures = File(storage, "Pictures")
    /**
     * A 3000-byte pattern, so a copy can be checked by both its length and its content.
     */
    private val bytes = ByteArray(3000) { it.toByte() }

    @Before
    fun files() {
        TestStorage.allowAllFiles()
        folder.mkdirs()
        File(folder, "a.jpg").writeBytes(bytes)
        File(pictures, "Saved").mkdirs()
        // Pictures gets one plain and one dot-named folder, so the hidden toggle changes its rows
        // from one to two.
        File(pictures, ".secret").mkdirs()
    }

    /** The favourites database outlives the test, as do the files. */
    @After
    fun closeFavourites() {
        // Closing and clearing the shared helper makes the next test open a fresh database.
        FavouriteDbHelper.dbHelper?.close()
        FavouriteDbHelper.dbHelper = null
        pictures.deleteRecursively()
        folder.deleteRecursively()
    }

    /** Opens the folder, selects a.jpg and picks the action; the picker is the dialog shown. */
    private fun pick(action: Int): Pair<MediaActivity, Dialog> {
        val intent = Intent(app, MediaActivity::class.java).putExtra("directory", folder.path)
        val activity = Robolectric.buildActivity(MediaActivity::class.java, intent).setup().get()
        // The adapter is filled after the activity starts, so the test waits for media before
        // looking for a.jpg.
        waitFor { activity.getMediaAdapter()?.media?.isNotEmpty() == true }
        val grid = activity.findViewById<MyRecyclerView>(R.id.media_grid)
        // Only Medium entries are files; any other entries in the list are skipped by the search.
        val position = activity.getMediaAdapter()!!.media.indexOfFirst { it is Medium && it.name == "a.jpg" }
        // The long click selects a.jpg before the action runs on the selection.
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performLongClick()
        activity.getMediaAdapter()!!.onActionItemClicked(action)
        // Move asks for confirmation first; pressing its positive button leaves the picker as the
        // latest dialog.
        if (action == R.id.cab_move_to) confirm()
        return activity to ShadowDialog.getLatestDialog()
    }

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs what the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Dialog.list(): RecyclerView = findViewById<RecyclerView>(R.id.filepicker_list).apply {
        // A RecyclerView creates its row views only during layout, so without this rows() and
        // tap() would see no children.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 2000)
    }

    private fun Dialog.rows() = list().let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.list_item_name).text.toString() }
    }

    private fun Dialog.tap(name: String) {
        // first throws when no row has that name, which fails the test.
        val list = list()
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.list_item_name).text == name }.performClick()
    }

    /** From the storage root into Pictures, where the hidden toggle shows .secret. */
    private fun Dialog.openPictures() {
        // The first crumb is the storage root.
        findViewById<Breadcrumbs>(R.id.filepicker_breadcrumbs).getChildAt(0).performClick()
        waitFor { rows().contains("Pictures") }
        tap("Pictures")
        // The dot-named .secret is not listed yet, so Saved is the only row.
        waitFor { rows() == listOf("Saved") }
        assertEquals(listOf("Saved"), rows())
    }

    @Test
    fun copyToAFolderMadeInThePicker() {
        val (_, picker) = pick(R.id.cab_copy_to)
        picker.openPictures()
        // ivHide makes the picker list dot-named folders as well.
        picker.findViewById<View>(R.id.ivHide).performClick()
        waitFor { picker.rows().size == 2 }
        assertEquals(listOf(".secret", "Saved"), picker.rows())

        picker.findViewById<View>(R.id.filepicker_create_folder).performClick()
        val create = ShadowDialog.getLatestDialog() as AlertDialog
        create.findViewById<EditText>(R.id.folder_name).setText("Saved")
        // Saved already exists, so the name is refused with a toast and the same dialog takes a
        // new name.
        create.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(app.getString(R.string.name_taken), ShadowToast.getTextOfLatestToast())
        create.findViewById<EditText>(R.id.folder_name).setText("New")
        create.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { picker.rows().contains("New") }
        assertTrue(File(pictures, "New").isDirectory)

        // a folder without subfolders is picked when opened
        picker.tap("New")
        // The copy finishes in the background, so the test waits for all 3000 bytes to arrive.
        waitFor { File(pictures, "New/a.jpg").length() == 3000L }
        assertArrayEquals(bytes, File(pictures, "New/a.jpg").readBytes())
        // A copy leaves the source in place.
        assertTrue(File(folder, "a.jpg").exists())
        assertFalse(picker.isShowing)
    }

    @Test
    fun moveToTheFolderShownWithDone() {
        FavouriteDbHelper(app).addFavourite(File(folder, "a.jpg").path)
        val (activity, picker) = pick(R.id.cab_move_to)
        // the picker opens in the folder; its middle crumb opens DCIM
        picker.findViewById<Breadcrumbs>(R.id.filepicker_breadcrumbs).getChildAt(1).performClick()
        // DCIM holds only Trip, so that is its one row.
        waitFor { picker.rows() == listOf("Trip") }
        assertEquals(listOf("Trip"), picker.rows())
        picker.openPictures()
        // Done picks the folder on display, Pictures, as the destination.
        picker.findViewById<View>(R.id.tvDone).performClick()
        // Both the file and the adapter change only after the move completes, so the test waits
        // for both.
        waitFor { File(pictures, "a.jpg").length() == 3000L && activity.getMediaAdapter()!!.media.none { it is Medium && it.name == "a.jpg" } }
        assertArrayEquals(bytes, File(pictures, "a.jpg").readBytes())
        assertFalse(File(folder, "a.jpg").exists())
        assertTrue(activity.getMediaAdapter()!!.media.none { it is Medium && it.name == "a.jpg" })
        // the favourite follows the file
        assertEquals(listOf(File(pictures, "a.jpg").path), getEmptyPathList(app))
    }

    @Test
    fun closingThePickerCopiesNothing() {
        val (activity, picker) = pick(R.id.cab_copy_to)
        // ivClose dismisses the picker without choosing a destination.
        picker.findViewById<View>(R.id.ivClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(picker.isShowing)
        assertEquals(null, activity.getMediaAdapter()!!.actionMode)
        assertEquals(listOf("a.jpg"), folder.list()!!.toList())
    }
}
