/*
 * Each test calls choose. It writes Camera and Screens, starts the home screen, waits for three
 * entries, long-clicks Screens and runs one selection-menu item. The test then answers any dialog
 * and polls until the list, the storage or the favourites table shows the result. After each test
 * the database is closed and the folders the tests create are deleted, so later tests in the same
 * storage see only their own.
 */
package app.gallery.directories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Environment;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;

import kotlin.io.FilesKt;

import app.folders.FolderUtilsKt;
import database.FavouriteDbHelper;
import sas.gallery.R;
import sas.gallery.activity.MainActivity;
import sas.gallery.activity.MainActivityTest;

/** The selection menu of the home screen's folder lists: delete, rename, remove from favourites. */
@RunWith(RobolectricTestRunner.class)
public class FolderActionsTest {
    private final File root = Environment.getExternalStorageDirectory();

    private File write(String path) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    /** The home screen with the folders Camera and Screens, Screens selected and its menu item chosen. */
    private MainActivity choose(int item) throws Exception {
        write("DCIM/Camera/a.jpg");
        write("Pictures/Screens/c.png");
        MainActivity activity = MainActivityTest.start();
        // Three entries: "Add Album", Camera and Screens.
        MainActivityTest.waitFor(() -> AlbumFragmentTest.names(activity, 0).size() == 3);
        AlbumFragmentTest.cell(activity, 0, "Screens").performLongClick();
        AlbumFragmentTest.menu(activity, 0, item);
        return activity;
    }

    /** The storage outlives the test: the folders it wrote go, so the next test lists only its own. */
    @After
    public void closeDatabase() {
        MainActivityTest.closeDb();
        // Shots is included because the rename test moves Screens to it.
        for (String folder : new String[] {"DCIM/Camera", "Pictures/Screens", "Pictures/Shots"}) {
            FilesKt.deleteRecursively(new File(root, folder));
        }
    }

    @Test
    public void aDeletedFolderLosesItsMediaAndLeavesTheList() throws Exception {
        MainActivity activity = choose(R.id.cab_delete);
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the delete question must remove Screens from storage and leave Camera's file
        // in place.
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MainActivityTest.waitFor(() -> !AlbumFragmentTest.names(activity, 0).contains("Screens"));
        assertFalse(new File(root, "Pictures/Screens").exists());
        assertTrue(new File(root, "DCIM/Camera/a.jpg").exists());
    }

    @Test
    public void aRenamedFolderIsListedUnderItsNewName() throws Exception {
        MainActivity activity = choose(R.id.cab_rename);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.rename_item_name)).setText("Shots");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MainActivityTest.waitFor(() -> AlbumFragmentTest.names(activity, 0).contains("Shots"));
        assertFalse(AlbumFragmentTest.names(activity, 0).contains("Screens"));
        // The file moves with the folder to its new name.
        assertTrue(new File(root, "Pictures/Shots/c.png").exists());
    }

    @Test
    public void aFolderRemovedFromTheFavouritesLeavesTheTable() throws Exception {
        String screens = new File(root, "Pictures/Screens").getPath();
        // Screens is added as a favourite before the menu runs. Removal is read back through
        // getEmptyPathList, which must then be empty.
        new FavouriteDbHelper(RuntimeEnvironment.getApplication()).addFavourite(screens);
        choose(R.id.cab_remove_from_favorites);
        // The removal is polled for rather than checked once.
        MainActivityTest.waitFor(() -> !FolderUtilsKt.getEmptyPathList(RuntimeEnvironment.getApplication()).contains(screens));
        assertEquals(0, FolderUtilsKt.getEmptyPathList(RuntimeEnvironment.getApplication()).size());
    }
}
