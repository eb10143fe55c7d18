/*
 * Drives the GalleryEngine picker under Robolectric over three files written into the shadow
 * external storage. MediaStoreRows answers the picker's MediaStore queries from those files,
 * newest first. RxJava's io scheduler is swapped for trampoline, so background loads run on the
 * calling thread, and idle then drains the main looper, letting each assertion read the grid right
 * after an action. The tests cover the permission request that comes before the grid, choosing and
 * closing the album list, and the single-tap, multi-select and cancel results returned under the
 * mediaList extra.
 */
package sas.gallery.vaultgallery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import models.MediaFilter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import sas.gallery.R;

@RunWith(RobolectricTestRunner.class)
public class GalleryEngineTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private String newest, video, screenshot;

    @Before
    public void writeMedia() throws IOException {
        // Trampoline runs io work at once on the subscribing thread; resetSchedulers restores the
        // default after each test.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        File storage = Environment.getExternalStorageDirectory();
        // Times in seconds fix the order: photo.jpg (3000) is newest, then clip.mp4 (2000), then
        // shot.png (1000).
        screenshot = write(new File(storage, "Pictures/Screenshots/shot.png"), 1000);
        video = write(new File(storage, "DCIM/Camera/clip.mp4"), 2000);
        newest = write(new File(storage, "DCIM/Camera/photo.jpg"), 3000);
        // The provider is registered after the files exist, though each query lists the storage
        // afresh anyway.
        Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void asksForStorageThenShowsTheMediaInThreeColumns() {
        GalleryEngine engine = start(new MediaFilter(false, false));
        // Without the grant, the activity asks only for read storage and has not yet inflated the
        // grid.
        ShadowActivity.PermissionsRequest request = shadowOf(engine).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        assertNull(engine.findViewById(R.id.list));

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The grant comes first so that later permission checks pass; the result is then delivered
        // by hand with the request's own code.
        engine.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        idle();
        RecyclerView grid = engine.findViewById(R.id.list);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The grid is newest first, as the times from writeMedia order it; three children show
        // that every row was laid out.
        assertEquals(Arrays.asList(newest, video, screenshot), shown(grid));
        assertEquals(3, grid.getChildCount());
    }

    @Test
    public void albumListChoosesTheMediaShownAndBackClosesItFirst() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        GalleryEngine engine = start(new MediaFilter(false, false));
        ToggleButton albumToggle = engine.findViewById(R.id.textAlbumName);
        albumToggle.performClick();
        idle();
        RecyclerView albums = engine.findViewById(R.id.listAlbum);
        // Each row reads name then count: a first row counting all 3 files, then Camera with
        // clip.mp4 and photo.jpg, then Screenshots with shot.png.
        assertEquals(Arrays.asList("Camera Roll 3", "Camera 2", "Screenshots 1"), rows(albums));

        // Clicking the third row, Screenshots, filters the grid to shot.png, closes the list,
        // unchecks the toggle, and sets the toggle's text to the album name.
        albums.getChildAt(2).performClick();
        idle();
        assertEquals(Arrays.asList(screenshot), shown(engine.findViewById(R.id.list)));
        assertFalse(albumToggle.isChecked());
        assertEquals("Screenshots", albumToggle.getText().toString());
        assertNull(engine.findViewById(R.id.listAlbum));

        albumToggle.performClick();
        idle();
        // The first back press only closes the reopened album list; the second one finishes the
        // activity.
        engine.onBackPressed();
        assertNull(engine.findViewById(R.id.listAlbum));
        assertFalse(engine.isFinishing());
        engine.onBackPressed();
        assertTrue(engine.isFinishing());
    }

    @Test
    public void tapReturnsTheItemMultiSelectReturnsTheSelectionAndCancelReturnsNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        GalleryEngine single = start(new MediaFilter(false, false));
        // With this filter the finish button is gone, and one tap on position 1, clip.mp4,
        // finishes with that single path.
        assertEquals(View.GONE, single.findViewById(R.id.buttonFinish).getVisibility());
        tap(single, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(single).getResultCode());
        assertEquals(Arrays.asList(video), shadowOf(single).getResultIntent().getStringArrayListExtra("mediaList"));

        GalleryEngine multi = start(new MediaFilter(true, true));
        TextView finish = multi.findViewById(R.id.buttonFinish);
        // Taps on 0, 2, 0, 1 select photo.jpg, select shot.png, deselect photo.jpg, then select
        // clip.mp4, so two items remain and position 0 shows no mask.
        tap(multi, 0);
        tap(multi, 2);
        tap(multi, 0);
        tap(multi, 1);
        assertFalse(multi.isFinishing());
        assertEquals("Hide (2)", finish.getText().toString());
        RecyclerView grid = multi.findViewById(R.id.list);
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewSelectMask).getVisibility());
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.viewSelectMask).getVisibility());
        finish.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(multi).getResultCode());
        // The result keeps selection order (shot.png before clip.mp4), not grid order.
        assertEquals(Arrays.asList(screenshot, video), shadowOf(multi).getResultIntent().getStringArrayListExtra("mediaList"));

        GalleryEngine cancelled = start(new MediaFilter(true, true));
        tap(cancelled, 0);
        // Cancel finishes with RESULT_CANCELED and no data, even though one item was selected.
        cancelled.findViewById(R.id.buttonCancel).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertNull(shadowOf(cancelled).getResultIntent());
    }

    /**
     * Each call builds a new activity through setup (create to resume) and drains the looper so
     * that its first load is shown.
     */
    private GalleryEngine start(MediaFilter filter) {
        Intent intent = new Intent(app, GalleryEngine.class).putExtra("albumSetting", filter);
        GalleryEngine engine = Robolectric.buildActivity(GalleryEngine.class, intent).setup().get();
        idle();
        return engine;
    }

    /**
     * Finding the holder by adapter position needs that row to be laid out; the looper is then
     * drained for the click's effects.
     */
    private static void tap(GalleryEngine engine, int position) {
        RecyclerView grid = engine.findViewById(R.id.list);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static List<String> shown(RecyclerView grid) {
        List<String> paths = new ArrayList<>();
        // Reads the adapter's list rather than the children, so rows that were not laid out still
        // count.
        for (models.Media media : ((albums.MediaAdapter) grid.getAdapter()).mediaList) paths.add(media.path);
        return paths;
    }

    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only laid-out children are read, in layout order, each as name, a space, then count.
            rows.add(((TextView) row.findViewById(R.id.textAlbumName)).getText() + " " + ((TextView) row.findViewById(R.id.textMediaCount)).getText());
        }
        return rows;
    }

    private static String write(File file, long modified) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[] {1});
        // Takes seconds and stores milliseconds, since setLastModified works in milliseconds; 3000
        // becomes 3,000,000.
        file.setLastModified(modified * 1000);
        return file.getPath();
    }

    private static void idle() {
        // Runs every task queued on the main looper, including those posted by the trampolined Rx
        // work.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
