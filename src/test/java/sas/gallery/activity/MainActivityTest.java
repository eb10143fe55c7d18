/*
 * Robolectric tests for the home screen launched from the package's launch Intent. start grants
 * storage, builds the activity up to visible and idles the main looper; most tests begin there.
 * The cache test instead stops after create, runs the folder cache service by hand and waits for
 * its database rows before resuming, so the header totals are read from a filled database. waitFor
 * polls a condition while idling the main looper, and closeDb runs after each test to close the
 * singleton database and clear its holder, so the next test builds a new one.
 */
package sas.gallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.gallery.directories.AlbumsFragment;
import app.gallery.directories.DirectoriesFragment;
import app.gallery.directories.VaultFragment;
import sas.gallery.R;
import sas.gallery.database.GalleryDatabase;
import sas.gallery.service.UpdateDataService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    public static MainActivity start() {
        grantStorage();
        // Uses the launcher Intent for the package, so the activity starts as it would from the
        // home screen.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("sas.gallery");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().visible().get();
        // Runs work the setup posted to the main looper before the caller inspects the screen.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void theStartOpensTheHomeScreenWithItsThreePages() {
        MainActivity activity = start();
        assertEquals(3, activity.getPagerAdapter().getItemCount());
        assertTrue(activity.getPagerAdapter().getItem(0) instanceof DirectoriesFragment);
        assertTrue(activity.getPagerAdapter().getItem(1) instanceof AlbumsFragment);
        assertTrue(activity.getPagerAdapter().getItem(2) instanceof VaultFragment);
        assertEquals(0, ((ViewPager2) activity.findViewById(R.id.viewPagerHome)).getCurrentItem());
        // Page 0 is the one shown, so its fragment has reached the resumed state.
        assertTrue(activity.getPagerAdapter().getItem(0).isResumed());
    }

    @Test
    public void theStartRunsTheFolderCacheServiceAndTheHeaderTotalsComeFromTheDatabase() throws Exception {
        // The pages write the photo and the video folders they find, the service the folders with photos.
        File root = Environment.getExternalStorageDirectory();
        // Photos are a.jpg and e.jpg (2), videos are b.mp4, c.mp4 and d.mp4 (3), and the folders
        // holding photos are Camera and Trip (2): the header totals expected at the end.
        for (String path : new String[]{"Camera/a.jpg", "Camera/b.mp4", "Movies/c.mp4", "Trip/d.mp4", "Trip/e.jpg"}) {
            new File(root, path).getParentFile().mkdirs();
            new File(root, path).createNewFile();
        }
        grantStorage();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("sas.gallery");
        // Only create runs here, so the service start it requests can be captured before the
        // activity goes further.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, launcher).create();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateDataService.class.getName(), started.getComponent().getClassName());
        // Robolectric records a started service without running it, so it is built and given one
        // start command here.
        Robolectric.buildService(UpdateDataService.class, started).create().startCommand(0, 1);
        GalleryDatabase db = GalleryDatabase.getInstance(RuntimeEnvironment.getApplication());
        // Database queries run on this single worker thread, off the test's main thread.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        long until = System.currentTimeMillis() + 20000;
        // Polls for at least two directory rows, Camera and Trip, for up to 20 seconds.
        while (worker.submit(() -> db.directoryDao().getAll().size()).get() < 2 && System.currentTimeMillis() < until) {
            Thread.sleep(10);
        }
        // The activity is resumed only now, so the pages read totals from rows already written.
        MainActivity activity = home.start().resume().visible().get();
        TextView albums = activity.findViewById(R.id.tvTotalAlbum);
        TextView images = activity.findViewById(R.id.tvTotalImage);
        TextView videos = activity.findViewById(R.id.tvTotalVideo);
        waitFor(() -> albums.getText().toString().equals("2") && images.getText().toString().equals("2") && videos.getText().toString().equals("3"));
    }

    @Test
    public void theOptionsMenuOpensRecoverySettingsFavouritesPlacesAndTheDuplicateFinder() {
        MainActivity activity = start();
        Class<?>[] screens = {RecoverPhotoNewActivity.class, SettingsActivity.class, FavouriteActivity.class, PlaceActivity.class, DuplicateFinderActivity.class};
        // The popup is opened again for each item, and item positions follow the order of screens.
        for (int item = 0; item < screens.length; item++) {
            activity.findViewById(R.id.imgOptions).performClick();
            ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            if (item == 0) assertEquals(activity.getString(R.string.recover_photos), menu.getAdapter().getItem(0).toString());
            // Clicking position item must start the screen at the same index.
            menu.performItemClick(null, item, item);
            assertEquals(screens[item].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    public static void grantStorage() {
        // Grants both the media permissions and the older storage ones.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the main looper until the condition holds (work of background threads posted back). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A 20-second deadline; past it the final assertion fails the test.
        long until = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < until) {
            Thread.sleep(10);
            // Idling on each round delivers results that background threads posted back to the
            // main looper.
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    @After
    public void closeDatabase() {
        closeDb();
    }

    public static void closeDb() {
        // The singleton lives in a static field of GalleryDatabase.Holder, reached by reflection.
        GalleryDatabase db = ReflectionHelpers.getStaticField(GalleryDatabase.Holder.class, "instance");
        if (db != null) db.close();
        // Cleared so the next getInstance builds a new database instead of returning the closed
        // one.
        ReflectionHelpers.setStaticField(GalleryDatabase.Holder.class, "instance", null);
    }

    @Test
    public void deniedAccessLeadsToTheAppSettingsAndBackAsksBeforeExit() {
        MainActivity activity = start();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // -1 is PackageManager.PERMISSION_DENIED; the result is fed straight to the activity.
        activity.onRequestPermissionsResult(MainActivity.STORAGE_REQUEST, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{-1});
        // The positive button of the permission dialog leads to the app details settings page for
        // this package.
        activity.permissionDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:sas.gallery", settings.getDataString());
        // The dialog field is cleared once the settings page is opened.
        assertEquals(null, activity.permissionDialog);

        // Back shows a confirmation dialog; its positive button finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBottomBarSwitchesPages() {
        MainActivity activity = start();
        BottomNavigationView bar = activity.findViewById(R.id.bottomNavigation);
        ViewPager2 pager = activity.findViewById(R.id.viewPagerHome);
        // nav_vault selects page 2, nav_video page 1 and nav_photo page 0.
        bar.setSelectedItemId(R.id.nav_vault);
        assertEquals(2, pager.getCurrentItem());
        bar.setSelectedItemId(R.id.nav_video);
        assertEquals(1, pager.getCurrentItem());
        bar.setSelectedItemId(R.id.nav_photo);
        assertEquals(0, pager.getCurrentItem());
    }
}
