/*
 * Checks that tapping the thumbnail of the first file in an "Others" group opens
 * PreviewOthersActivity with the group's file count. A second tap made right after it, without the
 * two-second wait that click() adds, must start nothing.
 */
package sas.gallery.mainduplicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

import sas.gallery.R;
import sas.gallery.mainduplicate.activity.duplicateactivities.DuplicateOthersActivity;
import sas.gallery.mainduplicate.activity.previewactivities.PreviewOthersActivity;

/** The icon of an "Others" row opens its preview (app.list.ClickDispatcher); a second tap at once is dropped. */
public class OtherThumbnailTest extends DuplicateTest {
    @Test
    public void theIconOfAnOtherCopyOpensItsPreviewOnce() throws Exception {
        picture("x.zip", "zip", 100);
        picture("y.zip", "zip", 200);
        DuplicateOthersActivity screen = open(DuplicateOthersActivity.class, scan("Other"));
        View icon = row(files(row(DuplicateOthersActivity.recyclerView, 0)), 0).findViewById(R.id.file_thumbnail);
        // click() idles two seconds before tapping, while the plain performClick on the next line
        // lands at once and falls inside the window where taps are dropped.
        click(icon);
        icon.performClick();
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(PreviewOthersActivity.class.getName(), preview.getComponent().getClassName());
        // 2 is the number of files in the group of x.zip and y.zip.
        assertEquals(2, preview.getIntExtra("totalNumberOfFiles", 0));
        // A null here means the immediate second tap started no further screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
