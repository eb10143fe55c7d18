/*
 * Covers the scan stage. The finder's image tile leads to ScanningActivity, which runs its work
 * inline during setup and idle. It then shows "Sorting", starts the image result screen, finishes,
 * and leaves the groups in DuplicateCache. Further tests cover copies outside Pictures, raw photos
 * with capitalised extensions, a scan stopped before its background task runs, and the
 * all-files-access prompt answered both ways.
 */
package sas.gallery.mainduplicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.duplicates2.DuplicateGroup;
import cache.DuplicateCache;
import sas.gallery.R;
import sas.gallery.activity.DuplicateFinderActivity;
import sas.gallery.mainduplicate.activity.duplicateactivities.DuplicateImageActivity;
import sas.gallery.mainduplicate.activity.scanningactivities.ScanningActivity;

public class ScanJobTest extends DuplicateTest {
    @Test
    public void theFinderScansTheChosenTypeAndOpensItsScreenWithTheCopiesGrouped() throws Exception {
        File first = picture("a.jpg", "same", 100);
        File second = picture("b.jpg", "same", 200);
        picture("c.jpg", "unique", 300);
        // d.png shares the content of the jpgs but is expected to stay out of their group, so
        // groups also depend on the extension.
        picture("d.png", "same", 400);
        DuplicateFinderActivity finder = open(DuplicateFinderActivity.class, null);

        // The images tile starts the scanning screen with the type "Image".
        click(finder.findViewById(R.id.ll_images));
        Intent scan = shadowOf(finder).getNextStartedActivity();
        assertEquals("Image", scan.getStringExtra("IsCheckType"));
        ScanningActivity scanning = Robolectric.buildActivity(ScanningActivity.class, scan).setup().get();
        idle();

        // "Sorting" is the status the screen is left showing once the scan has finished.
        assertEquals("Sorting", ((TextView) scanning.findViewById(R.id.tv_scan_status)).getText().toString());
        assertEquals(DuplicateImageActivity.class.getName(), shadowOf(scanning).getNextStartedActivity().getComponent().getClassName());
        assertTrue(scanning.isFinishing());
        // The png of the same content is no copy of the jpgs, nor is the unique jpg.
        assertEquals(1, DuplicateCache.photoGroups.size());
        DuplicateGroup group = DuplicateCache.photoGroups.get(0);
        assertEquals(".jpg", group.extension);
        assertEquals(2, group.files.size());
        // The exclusive or demands that a.jpg appears exactly once among the two entries, without
        // fixing their order.
        assertTrue(group.files.get(0).filePath.equals(first.getPath()) ^ group.files.get(1).filePath.equals(first.getPath()));
        assertTrue(group.files.get(0).filePath.equals(second.getPath()) || group.files.get(1).filePath.equals(second.getPath()));
    }

    @Test
    public void copiesOutsidePicturesAndRawPhotosNamedInCapitalsAreFound() throws Exception {
        // "../" writes the pdfs into the storage root beside Pictures, which the scan also walks.
        picture("../a.pdf", "doc", 100);
        picture("../b.pdf", "doc", 200);
        // The extension is in capitals on disk, yet the group below reports it in lower case as
        // ".nrw".
        picture("a.NRW", "raw", 300);
        picture("b.NRW", "raw", 400);
        scan("Document");
        assertEquals(1, DuplicateCache.documentGroups.size());
        scan("Image");
        assertEquals(1, DuplicateCache.photoGroups.size());
        assertEquals(".nrw", DuplicateCache.photoGroups.get(0).extension);
    }

    @Test
    public void aStoppedScanFindsNothingAndOpensNoScreen() throws Exception {
        picture("a.jpg", "same", 100);
        picture("b.jpg", "same", 200);
        // PausedExecutorService holds background tasks until runAll(), so the stop tap lands
        // before any scanning work is done.
        PausedExecutorService worker = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(worker);
        ScanningActivity scanning = Robolectric.buildActivity(ScanningActivity.class, new Intent().putExtra("IsCheckType", "Image")).setup().get();

        click(scanning.findViewById(R.id.btn_stop));
        // Only now does the held scan task run, after the stop has been recorded.
        worker.runAll();
        idle();

        assertTrue(scanning.isFinishing());
        assertNull(shadowOf(scanning).getNextStartedActivity());
        // The stopped scan leaves no photo groups in the cache and starts no result screen.
        assertTrue(DuplicateCache.photoGroups.isEmpty());
    }

    @Test
    public void withoutAllFilesAccessTheScanWaitsForTheSettingsOrCloses() throws Exception {
        picture("a.jpg", "same", 100);
        picture("b.jpg", "same", 200);
        // MODE_ERRORED denies the manage-external-storage operation, so the scanning screen must
        // ask for access first.
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        ActivityController<ScanningActivity> controller = Robolectric.buildActivity(ScanningActivity.class, new Intent().putExtra("IsCheckType", "Image")).setup();
        ScanningActivity scanning = controller.get();

        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive answer starts a screen for a result, and the check matches the request code
        // the scanning screen passes, 2296.
        assertEquals(2296, shadowOf(scanning).getNextStartedActivityForResult().requestCode);
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // Access is granted while the screen is away, and on resume it checks again, runs the scan
        // and opens the image result screen.
        controller.pause().resume();
        idle();
        assertEquals(DuplicateImageActivity.class.getName(), shadowOf(scanning).getNextStartedActivity().getComponent().getClassName());

        allFilesAccess(AppOpsManager.MODE_ERRORED);
        // A second scanning screen is built while access is denied; answering its prompt with the
        // negative button closes it.
        ScanningActivity refused = Robolectric.buildActivity(ScanningActivity.class, new Intent().putExtra("IsCheckType", "Image")).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(refused.isFinishing());
    }
}
