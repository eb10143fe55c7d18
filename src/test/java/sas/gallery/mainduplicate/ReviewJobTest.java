/*
 * Covers the review state of the duplicate screens after a scan. Every file but the first in a
 * group starts selected, and selecting a whole group is refused. The selection in
 * DuplicateCache.selectedEntries and the marked size follow the file boxes, the group box and the
 * select/deselect menu items. A result screen opened twice with the same intent still lists the
 * groups. The filter narrows the list to the ticked extensions, while home and rescan start other
 * screens and clear the selection map.
 */
package sas.gallery.mainduplicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cache.DuplicateCache;
import sas.gallery.R;
import sas.gallery.activity.DuplicateFinderActivity;
import sas.gallery.mainduplicate.activity.duplicateactivities.DuplicateDocumentsActivity;
import sas.gallery.mainduplicate.activity.duplicateactivities.DuplicateImageActivity;
import sas.gallery.mainduplicate.activity.scanningactivities.ScanningActivity;

public class ReviewJobTest extends DuplicateTest {
    @Test
    public void everyCopyButTheFirstIsPreselectedAndAWholeGroupCannotBeSelected() throws Exception {
        picture("a.jpg", "same", 100);
        picture("b.jpg", "same", 200);
        picture("d.jpg", "same", 300);
        picture("c.jpg", "unique", 400);
        // The three "same" jpgs form one group of three, and c.jpg, with unique content, is in no
        // group.
        DuplicateImageActivity screen = open(DuplicateImageActivity.class, scan("Image"));
        RecyclerView list = DuplicateImageActivity.recyclerView;

        // Two duplicates are the two preselected copies, and the marked size is 2 × 4 bytes = 8 B.
        assertEquals("Duplicates Found : 2", text(screen, R.id.dupes_found));
        assertEquals("( Size : 8 B )", text(screen, R.id.marked));
        // The title counts the files in the group and the size of one of them: 3 copies of 4
        // bytes.
        assertEquals("3 Copies (4 B)", ((android.widget.TextView) row(list, 0).findViewById(R.id.group_title)).getText().toString());
        CheckBox kept = fileBox(list, 0, 0);
        CheckBox copy = fileBox(list, 0, 1);
        assertFalse(kept.isChecked());
        assertTrue(copy.isChecked() && fileBox(list, 0, 2).isChecked());

        // Checking the first file would select every file of the group, so the tap is refused, the
        // box stays unchecked and a toast explains why.
        click(kept);
        assertFalse(kept.isChecked());
        assertEquals("All Images Of The Same Group Cannot Be Selected.", ShadowToast.getTextOfLatestToast());

        // Unchecking b.jpg leaves only d.jpg selected, so the marked size drops to 4 B.
        click(copy);
        assertEquals(1, DuplicateCache.selectedEntries.size());
        assertEquals("( Size : 4 B )", text(screen, R.id.marked));
        CheckBox group = row(list, 0).findViewById(R.id.group_check);
        // With only part of the copies selected, the group box shows unchecked.
        assertFalse(group.isChecked());

        // Tapping the group box selects the copies again but not the kept first file, giving back
        // 2 entries and 8 B.
        click(group);
        assertEquals(2, DuplicateCache.selectedEntries.size());
        assertEquals("( Size : 8 B )", text(screen, R.id.marked));

        // Menu items are clicked directly, without the two-second wait, and idle() runs whatever
        // work they post to the main looper.
        shadowOf(screen).clickMenuItem(R.id.action_deselectall);
        idle();
        assertTrue(DuplicateCache.selectedEntries.isEmpty());
        shadowOf(screen).clickMenuItem(R.id.action_selectall);
        idle();
        // Select all restores the same two entries, every copy but the first.
        assertEquals(2, DuplicateCache.selectedEntries.size());
    }

    @Test
    public void aScreenOpenedAgainAfterTheScanStillListsTheCopies() throws Exception {
        picture("a.jpg", "same", 100);
        picture("b.jpg", "same", 200);
        picture("a.txt", "text", 300);
        picture("b.txt", "text", 400);
        // The intent is the one the scanning screen started, so opening the screen twice with it
        // stands for returning to the result screen.
        Intent images = scan("Image");
        open(DuplicateImageActivity.class, images);
        // The second screen built from the same intent still counts one duplicate, so the first
        // opening does not use up the scan's groups.
        assertEquals("Duplicates Found : 1", text(open(DuplicateImageActivity.class, images), R.id.dupes_found));
        Intent documents = scan("Document");
        open(DuplicateDocumentsActivity.class, documents);
        assertEquals("Duplicates Found : 1", text(open(DuplicateDocumentsActivity.class, documents), R.id.dupes_found));
    }

    @Test
    public void theFilterShowsTheTickedExtensionsRescanAndHomeLeaveTheScreen() throws Exception {
        picture("a.jpg", "same", 100);
        picture("b.jpg", "same", 200);
        picture("e.png", "png", 300);
        picture("f.png", "png", 400);
        DuplicateImageActivity screen = open(DuplicateImageActivity.class, scan("Image"));
        // The jpg pair and the png pair make two groups.
        assertEquals("Duplicates Found : 2", text(screen, R.id.dupes_found));

        shadowOf(screen).clickMenuItem(R.id.action_filter);
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        // Ticks the second extension in the list; afterwards only the png group is shown.
        filter.getListView().performItemClick(null, 1, 1);
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Duplicates Found : 1", text(screen, R.id.dupes_found));
        assertEquals(".png", DuplicateImageActivity.duplicateGroups.get(0).extension);

        shadowOf(screen).clickMenuItem(R.id.action_home);
        assertEquals(DuplicateFinderActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shadowOf(screen).clickMenuItem(R.id.action_rescan);
        Intent rescan = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScanningActivity.class.getName(), rescan.getComponent().getClassName());
        assertEquals("Image", rescan.getStringExtra("IsCheckType"));
        // Rescanning leaves no selection behind for the next result screen.
        assertTrue(DuplicateImageActivity.selectionMap.isEmpty());
    }
}
