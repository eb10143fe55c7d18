/*
 * Robolectric tests of the vault page with its lock already passed. Folders count as hidden
 * through .nomedia files and rows in hiddenDirectoryDao, which the tests insert on worker threads
 * and wait for. VaultPageTest.home and vault open the page. The helpers count and grid read a
 * list's adapter or lay it out so cells can be clicked. The tests cover the add flow, the two
 * tabs, per-folder counts, leaving mid-load, unhiding and deleting.
 */
package app.gallery.directories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.gallery.media.AlbumPresenter;
import app.helpers.AppConfig;
import sas.gallery.R;
import sas.gallery.activity.MainActivity;
import sas.gallery.activity.MainActivityTest;
import sas.gallery.activity.MediaActivity;
import sas.gallery.database.GalleryDatabase;
import sas.gallery.models.HiddenDirectory;
import sas.gallery.models.Medium;
import sas.gallery.service.UpdateDataService;

/** The vault, unlocked: the folders the app hid and those other apps hid. */
@RunWith(RobolectricTestRunner.class)
public class HiddenMediaTest {
    /**
     * Reads and writes the app's preferences, so setUp can mark the lock as set.
     */
    final AppConfig config = new AppConfig(RuntimeEnvironment.getApplication());
    final File root = Environment.getExternalStorageDirectory();

    @Before
    public void unlockedVault() {
        // Resets the vault through VaultPageTest, stores a lock code, and marks the lock as set
        // and enabled. The vault is also flagged unlocked, so the tests reach its lists without
        // the lock screen.
        new VaultPageTest().freshVault();
        config.prefs.edit().putString("AppVaultAppLock", "1234").apply();
        config.setAppLockSet(true);
        config.setAppLockEnabled(true);
        VaultFragment.Companion.setUnlocked(true);
        VaultFragment.confirmLockShown = false;
    }

    @After
    public void closeDatabase() {
        MainActivityTest.closeDb();
    }

    private File folder(String name, boolean nomedia) throws Exception {
        File dir = new File(root, name);
        dir.mkdirs();
        new File(dir, "a.jpg").createNewFile();
        // With nomedia true, the folder gets a .nomedia file beside a.jpg.
        if (nomedia) new File(dir, ".nomedia").createNewFile();
        return dir;
    }

    private static RecyclerView grid(VaultFragment vault, int id) {
        RecyclerView grid = vault.requireView().findViewById(id);
        // Width is exact, and height is at most 4000, so cells are created. The grid is then laid
        // out to its measured height.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        return grid;
    }

    private static int count(VaultFragment vault, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) vault.requireView().findViewById(id)).getAdapter();
        // Gives 0 while no adapter is attached, so polling can start before loading ends.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void hiddenMediaRefreshTheVaultWhichOpensAndShowsAgainTheFolderTheAppHid() throws Exception {
        File secret = folder("Secret", true);
        MainActivity home = VaultPageTest.home();
        VaultFragment vault = VaultPageTest.vault(home);
        // Before anything is hidden, the app's hidden list is empty.
        assertEquals(0, count(vault, R.id.directories_grid));

        // The add button, with its icon, opens the screen that hides media; it hid them in Secret.
        assertNotNull(((FloatingActionButton) home.findViewById(R.id.imgAddHiddenPhoto)).getDrawable());
        home.findViewById(R.id.imgAddHiddenPhoto).performClick();
        // The add button must start AddHiddenMediaActivity for a result.
        ShadowActivity.IntentForResult hide = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("sas.gallery.activity.AddHiddenMediaActivity", hide.intent.getComponent().getClassName());
        // The test inserts the Secret row itself on a worker thread, then delivers RESULT_OK as
        // that screen's answer.
        Executors.newSingleThreadExecutor().submit(() -> GalleryDatabase.getInstance(home).hiddenDirectoryDao()
                .insert(new HiddenDirectory(secret.getPath(), secret.getPath() + "/a.jpg", "Secret", 1, 0L, 0L, 0L, 0, 1, ""))).get();
        shadowOf(home).receiveResult(hide.intent, Activity.RESULT_OK, null);
        // Idling the main looper for a second lets the result's posted work run, including the
        // toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Media hide successfully.", ShadowToast.getTextOfLatestToast());
        // The result must flag the folder list, the create-folder page and the vault for refresh.
        assertTrue(AlbumFragment.refreshNeeded && fragments.CreateFolderFragment.refreshNeeded && VaultFragment.refreshRequested);
        MainActivityTest.waitFor(() -> count(vault, R.id.directories_grid) == 1);

        View row = grid(vault, R.id.directories_grid).getChildAt(0);
        assertTrue(((TextView) row.findViewById(R.id.dir_name)).getText().toString().startsWith("Secret"));
        // Idling two more seconds lets any delayed main-looper work run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row.performClick();
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MediaActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(secret.getPath(), open.getStringExtra("directory"));
        // The folder opens in MediaActivity for a result, with show_only_hidden set.
        assertTrue(open.getBooleanExtra("show_only_hidden", false));

        // Shown again: the .nomedia goes.
        row.performLongClick();
        AlbumPresenter adapter = vault.getItemsAdapter();
        // The unhide action is run on the items adapter directly, after the long click has
        // selected the row.
        adapter.actionItemPressed(R.id.cab_unhide);
        MainActivityTest.waitFor(() -> !new File(secret, ".nomedia").exists());
        // and the folder leaves the hidden folders
        MainActivityTest.waitFor(() -> noHiddenFolders(home));
        assertTrue(noHiddenFolders(home));
    }

    private static boolean noHiddenFolders(MainActivity home) {
        try {
            // Queries all hidden-folder rows on a worker thread. Failures are rethrown as
            // AssertionError, which is unchecked, so callers need not declare exceptions.
            return Executors.newSingleThreadExecutor().submit(() -> GalleryDatabase.getInstance(home).hiddenDirectoryDao().getAll().isEmpty()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theOtherAppsTabListsFoldersOtherAppsHid() throws Exception {
        // Other has a .nomedia but no row, so it can appear only under the other apps tab.
        File other = folder("Other", true);
        VaultFragment vault = VaultPageTest.vault(VaultPageTest.home());
        vault.requireView().findViewById(R.id.tvHiddenByOtherApp).performClick();
        MainActivityTest.waitFor(() -> count(vault, R.id.Alldirectories_grid) == 1);
        assertEquals(other.getPath(), vault.getFoldersAdapter().dirs.get(0).path);
        // When that tab finishes loading, its progress view is gone and the gallery tab is no
        // longer selected.
        assertEquals(View.GONE, vault.requireView().findViewById(R.id.llAllMediaprogress).getVisibility());
        assertFalse(VaultFragment.Companion.isGalleryTabSelected());
    }

    /** Half of Harbor hidden from the add button, a folder with nothing hidden, one where another app dot-named a file. */
    @Test
    public void theVaultCountsAndOpensOnlyTheHiddenMediaOfAFolder() throws Exception {
        File harbor = folder("Harbor", false);
        // Harbor ends up holding a.jpg, b.jpg, .c.jpg and .d.jpg. Only the two dot-named files
        // count as hidden.
        for (String name : new String[] {"b.jpg", ".c.jpg", ".d.jpg"}) new File(harbor, name).createNewFile();
        folder("Decoy", false);
        File other = folder("Other", false);
        new File(other, ".b.jpg").createNewFile();
        // The row gives Harbor a count of 2. Decoy and Other get no row.
        Executors.newSingleThreadExecutor().submit(() -> GalleryDatabase.getInstance(RuntimeEnvironment.getApplication()).hiddenDirectoryDao()
                .insert(new HiddenDirectory(harbor.getPath(), harbor.getPath() + "/.c.jpg", "Harbor", 2, 0L, 0L, 0L, 0, 1, ""))).get();
        MainActivity home = VaultPageTest.home();
        VaultFragment vault = VaultPageTest.vault(home);
        vault.requireView().findViewById(R.id.tvHiddenByGallery).performClick();
        MainActivityTest.waitFor(() -> count(vault, R.id.directories_grid) == 1);
        View row = grid(vault, R.id.directories_grid).getChildAt(0);
        // Only Harbor has a row, so it is the one entry, labelled with two media.
        assertEquals("Harbor(2)", ((TextView) row.findViewById(R.id.dir_name)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row.performClick();
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class, shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        MainActivityTest.waitFor(() -> media.getMediaAdapter() != null && !media.getMediaAdapter().media.isEmpty());
        // Only Medium items are compared, since the list can hold other entries. Both dot-named
        // files appear; a.jpg and b.jpg do not.
        assertEquals(Arrays.asList(".c.jpg", ".d.jpg"), media.getMediaAdapter().media.stream()
                .filter(item -> item instanceof Medium).map(item -> ((Medium) item).name).sorted().collect(Collectors.toList()));

        // The folder cache the home started holds the visible folders the other apps tab looks through.
        Robolectric.buildService(UpdateDataService.class, shadowOf(home).getNextStartedService()).create().startCommand(0, 1);
        ExecutorService worker = Executors.newSingleThreadExecutor();
        for (long until = System.currentTimeMillis() + 20000; System.currentTimeMillis() < until; Thread.sleep(10)) {
            if (worker.submit(() -> GalleryDatabase.getInstance(home).directoryDao().getAll().size()).get() == 3) break;
        }
        vault.requireView().findViewById(R.id.tvHiddenByOtherApp).performClick();
        MainActivityTest.waitFor(() -> count(vault, R.id.Alldirectories_grid) > 0);
        // Other is listed with one hidden medium, its .b.jpg. Decoy, with no dot-named file, is
        // absent.
        assertTrue(vault.getFoldersAdapter().dirs.stream().anyMatch(dir -> dir.path.equals(other.getPath()) && dir.mediaCnt == 1));
        assertFalse(vault.getFoldersAdapter().dirs.stream().anyMatch(dir -> dir.path.endsWith("Decoy")));
    }

    /** The user leaves the home screen while the vault's folders load: the load ends without a crash. */
    @Test
    public void leavingWhileTheVaultLoadsEndsTheLoadWithoutACrash() throws Exception {
        // Collects uncaught exceptions from any thread. The previous handler is restored in the
        // finally block.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            synchronized (GalleryDatabase.Holder.class) { // the load waits for the database until the screen is gone
                MainActivityTest.grantStorage();
                ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, RuntimeEnvironment
                        .getApplication().getPackageManager().getLaunchIntentForPackage("sas.gallery")).setup().visible();
                ((BottomNavigationView) home.get().findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.nav_vault);
                VaultPageTest.idle();
                VaultPageTest.vault(home.get()).requireView().findViewById(R.id.tvHiddenByGallery).performClick();
                // The screen is torn down while the lock is still held, so the load cannot reach
                // the database yet.
                home.pause().stop().destroy();
            }
            // Once the lock is released, the load can continue; waiting a second gives it time to
            // finish or crash.
            Thread.sleep(1000);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // The list prints as "[]" only when no thread crashed.
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void aFolderDeletedFromTheVaultLeavesTheStorageAndTheList() throws Exception {
        // Doomed is hidden both by .nomedia and by a row, so it is listed under the gallery tab.
        File doomed = folder("Doomed", true);
        Executors.newSingleThreadExecutor().submit(() -> GalleryDatabase.getInstance(RuntimeEnvironment.getApplication()).hiddenDirectoryDao()
                .insert(new HiddenDirectory(doomed.getPath(), doomed.getPath() + "/a.jpg", "Doomed", 1, 0L, 0L, 0L, 0, 1, ""))).get();
        VaultFragment vault = VaultPageTest.vault(VaultPageTest.home());
        vault.requireView().findViewById(R.id.tvHiddenByGallery).performClick();
        MainActivityTest.waitFor(() -> count(vault, R.id.directories_grid) == 1);

        grid(vault, R.id.directories_grid).getChildAt(0).performLongClick();
        vault.getItemsAdapter().actionItemPressed(R.id.cab_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainActivityTest.waitFor(() -> !doomed.exists() && count(vault, R.id.directories_grid) == 0);
        assertFalse(doomed.exists());
        assertEquals(0, count(vault, R.id.directories_grid));
    }
}
