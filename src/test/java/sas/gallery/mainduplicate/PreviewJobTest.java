package sas.gallery.mainduplicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.File;

import org.junit.Test;

import sas.gallery.R;
import sas.gallery.mainduplicate.activity.duplicateactivities.DuplicateImageActivity;
import sas.gallery.mainduplicate.activity.duplicateactivities.DuplicateOthersActivity;
import sas.gallery.mainduplicate.activity.previewactivities.PreviewOthersActivity;
import sas.gallery.mainduplicate.activity.previewactivities.PreviewPhotosActivity;

public class PreviewJobTest extends DuplicateTest {
    @Test
    public void aTapOnACopyShowsItsDetailsAndItsIconOpensTheFileInAnotherApp() throws Exception {
        // a.jpg is modified at 100 s and b.jpg at 200 s, and the first row is expected to show
        // a.jpg.
        File first = picture("a.jpg", "same", 100);
        picture("b.jpg", "same", 200);
        DuplicateImageActivity screen = open(DuplicateImageActivity.class, scan("Image"));

        click(row(files(row(DuplicateImageActivity.recyclerView, 0)), 0));
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(PreviewPhotosActivity.class.getName(), preview.getComponent().getClassName());
        PreviewPhotosActivity photo = open(PreviewPhotosActivity.class, preview);
        assertEquals("a.jpg", text(photo, R.id.fileName));
        // The type is the extension without its dot in capitals: ".jpg" becomes "JPG".
        assertEquals("JPG", text(photo, R.id.fileType));
        // "same" is written as 4 bytes.
        assertEquals("4 B", text(photo, R.id.fileSize));
        assertEquals(first.getPath(), text(photo, R.id.path));

        click(photo.findViewById(R.id.zoomableImageView));
        Intent view = shadowOf(photo).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
        assertEquals("sas.gallery.fileprovider", view.getData().getAuthority());
        click(photo.findViewById(R.id.backpress_image));
        assertTrue(photo.isFinishing());
    }

    @Test
    public void otherCopiesAreGroupedAndPreviewed() throws Exception {
        picture("x.zip", "zip", 100);
        picture("y.zip", "zip", 200);
        DuplicateOthersActivity screen = open(DuplicateOthersActivity.class, scan("Other"));
        // x.zip and y.zip share the content "zip", so they make one group and one duplicate.
        assertEquals("Duplicates Found : 1", text(screen, R.id.dupes_found));

        // Row 1 of the group's files is y.zip, which the preview's file name below confirms.
        click(row(files(row(DuplicateOthersActivity.recyclerView, 0)), 1));
        PreviewOthersActivity other = open(PreviewOthersActivity.class, shadowOf(screen).getNextStartedActivity());
        assertEquals("y.zip", text(other, R.id.fileName));
        click(other.findViewById(R.id.zoomableImageView));
        assertEquals("*/*", shadowOf(other).getNextStartedActivity().getType());
        click(other.findViewById(R.id.ivBack));
        assertTrue(other.isFinishing());
    }
}
