/*
 * Robolectric tests of the home screen's folder pages. Each test creates empty media files under
 * external storage and sets preferences in "Prefs". It then starts MainActivity through
 * MainActivityTest.start and polls until a page's AlbumPresenter holds the expected folders. The
 * static helpers names, cell and menu read a page's list, find a laid-out cell by its label and
 * run a selection-menu item; FolderActionsTest reuses them. The tests cover sort order, pull to
 * refresh, search, grouped subfolders, hiding and unhiding.
 */
package app.gallery.directories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.List;
import java.util.concurrent.Executors;

import app.gallery.media.AlbumPresenter;
import app.helpers.PrimaryDirs;
import com.advancehelper.views.MyRecyclerView;
import sas.gallery.R;
import sas.gallery.activity.MainActivity;
import sas.gallery.activity.MainActivityTest;
import sas.gallery.database.GalleryDatabase;
import sas.gallery.models.Directory;

@RunWith(RobolectricTestRunner.class)
public class AlbumFragmentTest {
    /**
     * Not final, because the hide test points it at another storage base before it writes any
     * files.
     */
    private File root = Environment.getExternalStorageDirectory();

    private File write(String path) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    /**
     * A Boolean goes in with putBoolean; every other value is cast to Integer, so any other type
     * fails the cast.
     */
    private static void prefs(String key, Object value) {
        android.content.SharedPreferences.Editor editor = RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value).commit();
        else editor.putInt(key, (Integer) value).commit();
    }

    private static MyRecyclerView grid(MainActivity activity, int page) {
        // requireView throws if the page fragment's view has not been created yet.
        return activity.getPagerAdapter().getItem(page).requireView().findViewById(R.id.directories_grid);
    }

    /** The names of the folders the page lists. */
    static List<String> names(MainActivity activity, int page) {
        List<String> names = new ArrayList<>();
        AlbumPresenter adapter = (AlbumPresenter) grid(activity, page).getAdapter();
        // Before the adapter is attached the list is empty rather than failing, so waitFor
        // conditions can poll from the start. Once loaded, "Add Album" comes first in the list.
        if (adapter != null) for (Directory dir : adapter.dirs) names.add(dir.name);
        return names;
    }

    static View cell(MainActivity activity, int page, String name) throws InterruptedException {
        MyRecyclerView grid = grid(activity, page);
        MainActivityTest.waitFor(() -> {
            // RecyclerView creates child views only during layout, so each poll measures the grid
            // at 1080x1920 and lays it out before searching. Labels carry counts, such as
            // "Camera(2)", so the match is by prefix.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (((TextView) grid.getChildAt(i).findViewById(R.id.dir_name)).getText().toString().startsWith(name)) return true;
            }
            return false;
        });
        // The wait above only ends once a child on the last layout matched, so this unbounded loop
        // finds it.
        for (int i = 0; ; i++) {
            if (((TextView) grid.getChildAt(i).findViewById(R.id.dir_name)).getText().toString().startsWith(name)) return grid.getChildAt(i);
        }
    }

    static void menu(MainActivity activity, int page, int item) {
        AlbumPresenter adapter = (AlbumPresenter) grid(activity, page).getAdapter();
        // actionMode exists only after a long click has selected a cell; otherwise this
        // dereferences null.
        adapter.actionMode.getMenu().performIdentifierAction(item, 0);
    }

    @After
    public void closeDatabase() {
        MainActivityTest.closeDb();
    }

    @Test
    public void thePagesListTheFoldersOfTheirMediaInTheChosenOrderAndPullToRefreshReloads() throws Exception {
        write("DCIM/Camera/a.jpg");
        write("DCIM/Camera/b.jpg");
        write("Pictures/Screens/c.png");
        write("Movies/Trip/m.mp4");
        // With the value 1, the first page is expected to list Camera before Screens.
        prefs("directory_sort_order", 1);
        MainActivity activity = MainActivityTest.start();
        // Page 0 lists the two photo folders plus "Add Album"; page 1 holds the video folder Trip.
        MainActivityTest.waitFor(() -> names(activity, 0).size() == 3);
        assertEquals(List.of("Add Album", "Camera", "Screens"), names(activity, 0));
        assertEquals("Camera(2)", ((TextView) cell(activity, 0, "Camera").findViewById(R.id.dir_name)).getText().toString());
        MainActivityTest.waitFor(() -> names(activity, 1).size() == 2);
        assertEquals(List.of("Add Album", "Trip"), names(activity, 1));
        TextView photoFolders = activity.findViewById(R.id.tvTotalImage);
        // The photo-folder total is expected to show 2, for Camera and Screens.
        MainActivityTest.waitFor(() -> photoFolders.getText().toString().equals("2"));

        // With the 1024 bit added (1025), the expected order becomes Screens, Camera, Album, the
        // reverse of name order. The new folder Album exists only after the refresh.
        prefs("directory_sort_order", 1 | 1024);
        write("Pictures/Album/d.jpg");
        SwipeRefreshLayout refresh = activity.getPagerAdapter().getItem(0).requireView().findViewById(R.id.directories_refresh_layout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        MainActivityTest.waitFor(() -> names(activity, 0).size() == 4);
        assertEquals(List.of("Add Album", "Screens", "Camera", "Album"), names(activity, 0));
        // After reloading, the refresh indicator must be stopped.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void typedTextKeepsTheFoldersWhoseNamesHoldIt() throws Exception {
        write("DCIM/Camera/a.jpg");
        write("Pictures/Screens/c.png");
        write("Pictures/Scans/d.png");
        MainActivity activity = MainActivityTest.start();
        // Four entries: "Add Album" plus Camera, Screens and Scans.
        MainActivityTest.waitFor(() -> names(activity, 0).size() == 4);
        activity.findViewById(R.id.imgSearch).performClick();
        ((EditText) activity.findViewById(R.id.etSearch)).setText("SC");
        MainActivityTest.waitFor(() -> names(activity, 0).size() == 3);
        assertEquals(Set.of("Add Album", "Scans", "Screens"), new HashSet<>(names(activity, 0)));
        activity.findViewById(R.id.imgClose).performClick();
        // Closing the search brings back all four entries.
        MainActivityTest.waitFor(() -> names(activity, 0).size() == 4);
    }

    @Test
    public void aTapOpensTheFolderAndAGroupOpensIntoItsMembers() throws Exception {
        write("DCIM/Camera/a.jpg");
        write("Pictures/p.jpg");
        write("Pictures/Trip/t.jpg");
        write("Pictures/Trip/u.jpg");
        // With subfolder grouping on, Pictures holds both p.jpg and the subfolder Trip, so Trip
        // shows up only after Pictures is opened.
        prefs("group_direct_subfolders", true);
        prefs("directory_sort_order", 1);
        MainActivity activity = MainActivityTest.start();
        MainActivityTest.waitFor(() -> names(activity, 0).size() == 3);
        assertEquals(List.of("Add Album", "Camera", "Pictures"), names(activity, 0));

        cell(activity, 0, "Camera").performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("sas.gallery.activity.MediaActivity", opened.getComponent().getClassName());
        // A plain folder opens MediaActivity, with the folder's path in the "directory" extra.
        assertEquals(new File(root, "DCIM/Camera").getPath(), opened.getStringExtra("directory"));

        assertEquals("Pictures [2](1)", ((TextView) cell(activity, 0, "Pictures").findViewById(R.id.dir_name)).getText().toString());
        // Clicking a group does not start an activity. The page lists the group's members in
        // place: Pictures itself and Trip.
        cell(activity, 0, "Pictures").performClick();
        MainActivityTest.waitFor(() -> names(activity, 0).contains("Trip"));
        assertEquals(List.of("Add Album", "Pictures", "Trip"), names(activity, 0));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        cell(activity, 0, "Trip").performClick();
        assertEquals(new File(root, "Pictures/Trip").getPath(), shadowOf(activity).getNextStartedActivity().getStringExtra("directory"));

        // Back is expected to return the page to the top level, where Camera is listed again.
        activity.getOnBackPressedDispatcher().onBackPressed();
        MainActivityTest.waitFor(() -> names(activity, 0).contains("Camera"));
    }

    @Test
    public void aHiddenFolderGetsANomediaAndARowAndLeavesTheListButAStandardFolderIsRefused() throws Exception {
        // The standard folders are those of the storage PrimaryDirs was set up with: the lists look there.
        File base = new File(PrimaryDirs.PRIMARY_DIR_2).getParentFile();
        // Storage is pointed at the same base that root now uses, so the lists scan the folders
        // written below.
        RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit().putString("internal_storage_path", base.getPath()).commit();
        root = base;
        write("DCIM/Camera/a.jpg");
        File screens = write("Screens/c.png").getParentFile();
        File pictures = write("Pictures/p.jpg").getParentFile();
        MainActivity activity = MainActivityTest.start();
        // Four entries: "Add Album", Camera, Screens and Pictures.
        MainActivityTest.waitFor(() -> names(activity, 0).size() == 4);
        cell(activity, 0, "Screens").performLongClick();
        menu(activity, 0, R.id.cab_hide);

        MainActivityTest.waitFor(() -> !names(activity, 0).contains("Screens"));
        assertTrue(new File(screens, ".nomedia").exists());
        GalleryDatabase db = GalleryDatabase.getInstance(RuntimeEnvironment.getApplication());
        // The lookup runs on another thread, and get() waits for it. Hiding must have stored a row
        // for the folder's path.
        assertNotNull(Executors.newSingleThreadExecutor().submit(() -> db.hiddenDirectoryDao().getByPath(screens.getPath())).get());
        assertTrue(names(activity, 0).contains("Camera"));

        cell(activity, 0, "Pictures").performLongClick();
        menu(activity, 0, R.id.cab_hide);
        // Pictures is refused, with the dialog text asserted below.
        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("'Pictures' is not allowed to hide. Please open this directory, then hide images.\n\nDo you want to Open it ?",
                ((TextView) refusal.findViewById(R.id.alet_msg_text)).getText().toString());
        // The positive button opens the folder instead of hiding it. The main looper is idled so
        // the start can run; no .nomedia appears.
        refusal.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(new File(pictures, ".nomedia").exists());
        assertEquals(pictures.getPath(), shadowOf(activity).getNextStartedActivity().getStringExtra("directory"));
    }

    @Test
    public void anUnhiddenFolderLosesItsNomediaAndIsListedAgain() throws Exception {
        write("DCIM/Camera/a.jpg");
        write("DCIM/Camera/.b.jpg");
        File secret = write("Secret/s.jpg").getParentFile();
        write("Secret/.nomedia");
        // With hidden media shown, the folder that holds a .nomedia is listed as "Secret
        // (hidden)", and dot-named files count.
        prefs("show_hidden_media", true);
        prefs("sort_order", 1);
        MainActivity activity = MainActivityTest.start();
        MainActivityTest.waitFor(() -> names(activity, 0).contains("Secret (hidden)"));
        // Shown hidden media count the dot-named photo of the visible folder too, and it sorts first by name.
        Directory camera = ((AlbumPresenter) grid(activity, 0).getAdapter()).dirs.stream().filter(d -> d.name.equals("Camera")).findFirst().get();
        // Two media: a.jpg and the dot-named .b.jpg.
        assertEquals(2, camera.mediaCnt);
        assertTrue(camera.tmb.endsWith("/.b.jpg"));
        cell(activity, 0, "Secret").performLongClick();
        // Unhiding must remove the .nomedia. The folder is then listed under its plain name again.
        menu(activity, 0, R.id.cab_unhide);

        MainActivityTest.waitFor(() -> !new File(secret, ".nomedia").exists());
        MainActivityTest.waitFor(() -> names(activity, 0).contains("Secret"));
    }
}
