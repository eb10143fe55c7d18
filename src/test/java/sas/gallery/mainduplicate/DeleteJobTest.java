/*
 * Exercises the delete flow on the image duplicate screen. Pictures are written into the shared
 * Pictures folder and scanned as "Image" to get the intent for the result screen. The delete
 * button raises a confirmation dialog, and its positive button removes the preselected copies. The
 * test then checks the files on disk, the paths recorded by the media store stub, and the summary
 * dialog. The second test first narrows the list through the filter menu, so only the shown
 * group's copies are deleted.
 */
package sas.gallery.mainduplicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import sas.gallery.R;
import sas.gallery.mainduplicate.activity.duplicateactivities.DuplicateImageActivity;

public class DeleteJobTest extends DuplicateTest {
    /**
     * Reads the text of a view inside a dialog that is showing, since the ids are looked up in the
     * dialog's own window.
     */
    private static String dialogText(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void deleteRemovesTheSelectedCopiesKeepsTheFirstAndTellsWhatWasFreed() throws Exception {
        // Three files share the content "same" and differ in modification second, while the fourth
        // is unique and belongs to no group.
        File first = picture("a.jpg", "same", 100);
        File second = picture("b.jpg", "same", 200);
        File third = picture("d.jpg", "same", 300);
        File unique = picture("c.jpg", "unique", 400);
        DuplicateImageActivity screen = open(DuplicateImageActivity.class, scan("Image"));

        click(screen.findViewById(R.id.delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to delete selected images?", dialogText(confirm, android.R.id.message));
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

        // Only a.jpg, the first copy of the group, and the unique file should remain on disk.
        assertTrue(first.exists() && unique.exists());
        assertFalse(second.exists() || third.exists());
        // The stub records selectionArgs[0] of each delete call, so two entries mean one media
        // store delete per removed copy.
        assertEquals(2, MediaStoreStub.deleted.size());
        assertTrue(MediaStoreStub.deleted.contains(second.getPath()));
        AlertDialog summary = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Duplicate Images Cleaned: 2", dialogText(summary, androidx.appcompat.R.id.alertTitle));
        // 8 B is the two deleted files of 4 bytes each, since "same" is written as 4 bytes.
        assertEquals("Free space: 8 B", dialogText(summary, android.R.id.message));
        // The group now holds one file, so no duplicates remain to count.
        assertEquals("Duplicates Found : 0", text(screen, R.id.dupes_found));
    }

    @Test
    public void afterTheFilterOnlyTheShownGroupsCopiesAreDeleted() throws Exception {
        File jpg = picture("a.jpg", "same", 100);
        File jpgCopy = picture("b.jpg", "same", 200);
        File png = picture("e.png", "png", 300);
        File pngCopy = picture("f.png", "png", 400);
        DuplicateImageActivity screen = open(DuplicateImageActivity.class, scan("Image"));
        shadowOf(screen).clickMenuItem(R.id.action_filter);
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        // Ticks the second extension in the filter list; after applying, the shown list holds only
        // the png group.
        filter.getListView().performItemClick(null, 1, 1);
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        click(screen.findViewById(R.id.delete));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        // The hidden jpg group keeps both of its files, and only f.png, the preselected copy of
        // the png group, is gone.
        assertTrue(jpg.exists() && jpgCopy.exists() && png.exists());
        assertFalse(pngCopy.exists());
        // The png group stays listed with just its kept file.
        assertEquals(1, DuplicateImageActivity.duplicateGroups.size());
        assertEquals(1, DuplicateImageActivity.duplicateGroups.get(0).files.size());
    }
}
