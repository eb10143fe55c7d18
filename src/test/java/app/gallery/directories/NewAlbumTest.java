/*
 * Exercises the screen that fills a folder with media picked from the device's folders, under
 * Robolectric with external storage that outlives each test. Setup allows the all-files app-op and
 * plants two empty photos in DCIM/Camera, and teardown closes the database and deletes each folder
 * the tests write. The helper fill opens the screen with a given intent, waits for its grid, taps
 * the named media and then the done button; the first two tests use it. The tests cover the flow
 * from the Add Album card, refused destinations and move mode, one sort order across folders, and
 * the return from the all-files access settings.
 */
package app.gallery.directories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;

import com.advancehelper.views.MyRecyclerView;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import sas.gallery.R;
import sas.gallery.activity.AddImageInNewFolderNewActivity;
import sas.gallery.activity.MainActivity;
import sas.gallery.activity.MainActivityTest;
import sas.gallery.database.GalleryDatabase;
import sas.gallery.models.Medium;

/** "Add Album": the new folder is named, then filled with media chosen from the others. */
@RunWith(RobolectricTestRunner.class)
public class NewAlbumTest {
    /**
     * Every path in the tests is built under this directory, so teardown can remove what they
     * wrote by relative name.
     */
    private final File root = Environment.getExternalStorageDirectory();
    private final File camera = new File(root, "DCIM/Camera");

    @Before
    public void photos() throws Exception {
        // Sets the all-files app-op to allowed for this process's uid and the given package, so
        // the screen finds access granted; the last test switches it to MODE_ERRORED to reach the
        // request path.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), "sas.gallery", AppOpsManager.MODE_ALLOWED);
        // The screen asks the all-files access of the primary storage volume.
        ShadowEnvironment.addExternalDir(root.getPath());
        // The folder must exist first: File.createNewFile throws an IOException when the parent
        // directory is missing.
        camera.mkdirs();
        // The files are empty; the tests look only at names and whether files exist, never at
        // contents.
        new File(camera, "a.jpg").createNewFile();
        new File(camera, "b.jpg").createNewFile();
    }

    /** The storage outlives the test: the folders it wrote go. */
    @After
    public void closeDatabase() {
        MainActivityTest.closeDb();
        // The list must name every folder a test creates (Trip in the first and third tests, Album
        // in the second); one left out would stay on the storage and could change the listings of
        // later tests.
        for (String folder : new String[] {"DCIM/Camera", "Trip", "Gone", "Album"}) {
            // Kotlin's File.deleteRecursively is reached from Java through its FilesKt facade,
            // with the file as first argument; its boolean result is ignored, so a folder that
            // could not be removed does not fail teardown.
            kotlin.io.FilesKt.deleteRecursively(new File(root, folder));
        }
    }

    /**
     * Each name must belong to a Medium already in the adapter and bound to a view holder: an
     * unknown name runs the scan off the end with IndexOutOfBoundsException, and a position not
     * laid out gives a null holder. It returns right after the done tap, so callers wait for
     * finishing or read the toast themselves.
     */
    private static AddImageInNewFolderNewActivity fill(Intent intent, String... names) throws Exception {
        AddImageInNewFolderNewActivity screen = Robolectric.buildActivity(AddImageInNewFolderNewActivity.class, intent).setup().get();
        MyRecyclerView grid = screen.findViewById(R.id.media_grid);
        // The media arrive after setup returns, so the helper waits until the adapter exists and
        // holds at least one entry.
        MainActivityTest.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        assertNull(screen.getSupportActionBar());
        // The date header takes the whole row.
        GridLayoutManager manager = (GridLayoutManager) grid.getLayoutManager();
        // Item 0 must span every column: with a span count of 3 its span size must also be 3.
        assertEquals(manager.getSpanCount(), manager.getSpanSizeLookup().getSpanSize(0));
        app.gallery.media.MediaAdapter adapter = screen.getMediaAdapter();
        for (String name : names) {
            // The scan starts from the top and steps over entries that are not a Medium, such as
            // the date header, stopping at the first Medium with the wanted name.
            int position = 0;
            while (!(adapter.media.get(position) instanceof Medium) || !((Medium) adapter.media.get(position)).name.equals(name)) position++;
            grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        // The done tap starts the copy or move, or shows a toast when the destination is refused.
        screen.findViewById(R.id.imgDone).performClick();
        return screen;
    }

    /** Whether the folder has its row among all folders (read off the main thread, as the app reads it). */
    private static boolean rowOf(MainActivity home, File folder) {
        try {
            // The query runs on a fresh single-thread executor and get() blocks until it returns;
            // a folder matches only if the stored path equals File.getPath exactly.
            return Executors.newSingleThreadExecutor().submit(() -> GalleryDatabase.getInstance(home).directoryDao().getAll()
                    .stream().anyMatch(d -> d.path.equals(folder.getPath()))).get();
        } catch (Exception e) {
            // Any failure of the query, interruption included, becomes an assertion error, so the
            // test fails instead of declaring checked exceptions.
            throw new AssertionError(e);
        }
    }

    @Test
    public void theAddAlbumCardNamesTheFolderAndTheChosenMediaAreCopiedIntoIt() throws Exception {
        MainActivity home = MainActivityTest.start();
        AlbumFragmentTest.cell(home, 0, "Add Album").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.folder_name)).setText("Trip");
        // Confirming creates Trip directly under the storage root and starts the filling screen
        // with the folder's path and name as extras.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        File trip = new File(root, "Trip");
        assertTrue(trip.isDirectory());

        Intent fill = shadowOf(home).getNextStartedActivity();
        assertEquals(AddImageInNewFolderNewActivity.class.getName(), fill.getComponent().getClassName());
        assertEquals(trip.getPath(), fill.getStringExtra("FileDir"));
        assertEquals("Trip", fill.getStringExtra("Album Name"));
        // Only a.jpg is picked, so b.jpg is the control that must not appear in Trip.
        AddImageInNewFolderNewActivity screen = fill(fill, "a.jpg");
        MainActivityTest.waitFor(screen::isFinishing);
        // No is_copy_mode preference is set in this test, and the checks expect a copy: the file
        // is in Trip and still in Camera.
        assertTrue(new File(trip, "a.jpg").exists());
        assertTrue(new File(camera, "a.jpg").exists());
        assertFalse(new File(trip, "b.jpg").exists());
        // The directory row is written after the screen finishes, so the check polls until it
        // appears.
        MainActivityTest.waitFor(() -> rowOf(home, trip));

        // Back home, the photo page lists the new album.
        home.getPagerAdapter().getItem(0).onResume();
        // onResume was called by hand on the photo page to reload its albums; finding the Trip
        // cell is the check.
        AlbumFragmentTest.cell(home, 0, "Trip");
    }

    @Test
    public void moveModeMovesAndTheSameFolderOrAMissingOneIsRefused() throws Exception {
        // The destination is the Camera folder itself, where the picked file already lives.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddImageInNewFolderNewActivity.class)
                .putExtra("FileDir", camera.getPath()).putExtra("ViewPager_Position", 1).putExtra("Album Name", "Camera");
        AddImageInNewFolderNewActivity same = fill(intent, "a.jpg");
        assertEquals(same.getString(R.string.source_and_destination_same), ShadowToast.getTextOfLatestToast());
        // A refused choice leaves the screen free to choose again.
        assertEquals(View.GONE, same.findViewById(R.id.ll_progress).getVisibility());

        File gone = new File(root, "Gone");
        // new Intent(intent) copies every extra, and only FileDir is replaced by a folder that was
        // never created.
        AddImageInNewFolderNewActivity missing = fill(new Intent(intent).putExtra("FileDir", gone.getPath()), "a.jpg");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.invalid_destination), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, missing.findViewById(R.id.ll_progress).getVisibility());

        // Turns move mode on; commit writes the preference before returning, so the next screen
        // already reads false.
        RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", 0).edit().putBoolean("is_copy_mode", false).commit();
        File album = new File(root, "Album");
        album.mkdirs();
        AddImageInNewFolderNewActivity move = fill(new Intent(intent).putExtra("FileDir", album.getPath()), "b.jpg");
        MainActivityTest.waitFor(move::isFinishing);
        assertTrue(new File(album, "b.jpg").exists());
        // Moving leaves no b.jpg in Camera, unlike the copy in the first test.
        assertFalse(new File(camera, "b.jpg").exists());
    }

    /** The screen lists the media of all folders as one list in the sorting of show_all. */
    @Test
    public void theMediaOfAllFoldersAreSortedTogether() throws Exception {
        File trip = new File(root, "Trip");
        trip.mkdirs();
        new File(trip, "b.jpg").createNewFile();
        // After this step a.jpg and c.jpg sit in Camera and b.jpg in Trip, so every name is
        // unique.
        new File(camera, "b.jpg").renameTo(new File(camera, "c.jpg"));
        app.folders.FolderUtilsKt.getPrefs(RuntimeEnvironment.getApplication()).setFolderSorting("show_all", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddImageInNewFolderNewActivity.class)
                .putExtra("FileDir", new File(root, "Album").getPath()).putExtra("Album Name", "Album");
        AddImageInNewFolderNewActivity screen = Robolectric.buildActivity(AddImageInNewFolderNewActivity.class, intent).setup().get();
        // More than one entry is awaited, since item 0 can be a header rather than a medium.
        MainActivityTest.waitFor(() -> screen.getMediaAdapter() != null && screen.getMediaAdapter().media.size() > 1);
        // Headers are filtered out. The expected a, b, c interleaves the folders: a list grouped
        // by folder would give Camera's a and c before Trip's b.
        assertEquals(java.util.List.of("a.jpg", "b.jpg", "c.jpg"), screen.getMediaAdapter().media.stream()
                .filter(item -> item instanceof Medium).map(item -> ((Medium) item).name).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void withoutAllFilesAccessTheScreenAsksForItAndLoadsOnceGranted() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        // The all-files app-op is denied while the runtime storage permissions are granted, so
        // all-files access is the only thing missing.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), "sas.gallery", AppOpsManager.MODE_ERRORED);
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, AddImageInNewFolderNewActivity.class)
                .putExtra("FileDir", new File(root, "Trip").getPath()).putExtra("ViewPager_Position", 1).putExtra("Album Name", "Trip");
        ActivityController<AddImageInNewFolderNewActivity> controller = Robolectric.buildActivity(AddImageInNewFolderNewActivity.class, intent).setup();
        // Runs the work the screen posted on the main looper, including the start of the settings
        // screen.
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());

        // Granted there, the media load on the return.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), "sas.gallery", AppOpsManager.MODE_ALLOWED);
        controller.pause();
        // The result comes back as RESULT_CANCELED with no data, so the load on resume must come
        // from checking access again, not from the result code.
        shadowOf(controller.get()).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null);
        controller.resume();
        MyRecyclerView grid = controller.get().findViewById(R.id.media_grid);
        // The grid filling is the check that the media loaded after the return.
        MainActivityTest.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
    }
}
