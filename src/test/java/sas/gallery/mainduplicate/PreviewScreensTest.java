/*
 * Opens the video and document preview screens directly, with no scan, from an intent that carries
 * a DuplicateEntry built from a real file. Each screen must show the file's details and hand the
 * file to another app with the matching MIME type, then finish on its back control.
 */
package sas.gallery.mainduplicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.File;

import org.junit.Test;

import app.duplicates2.DuplicateEntry;
import sas.gallery.R;
import sas.gallery.mainduplicate.activity.previewactivities.PreviewDocumentActivity;
import sas.gallery.mainduplicate.activity.previewactivities.PreviewVideoActivity;

public class PreviewScreensTest extends DuplicateTest {
    /**
     * Copies path, size and modification time from the file itself, so the screen shows what is on
     * disk; the extra key is the one each screen reads ("videoItem" or "documentFile").
     */
    private static Intent entry(Class<?> screen, String key, File file, String resolution) {
        DuplicateEntry entry = new DuplicateEntry();
        entry.filePath = file.getPath();
        entry.size = file.length();
        entry.lastModified = file.lastModified();
        entry.resolution = resolution;
        return new Intent().setClassName("sas.gallery", screen.getName()).putExtra(key, entry);
    }

    @Test
    public void videoAndDocumentPreviewsShowTheFileAndOpenItInAnotherApp() throws Exception {
        // The content is not a real video; only the name, the passed resolution and the launch
        // intent are checked.
        File video = picture("v.mp4", "not a video", 100);
        PreviewVideoActivity videoScreen = open(PreviewVideoActivity.class, entry(PreviewVideoActivity.class, "videoItem", video, "NA"));
        assertEquals("v.mp4", text(videoScreen, R.id.fileName));
        // The shown resolution is the entry's string as given, here "NA".
        assertEquals("NA", text(videoScreen, R.id.imageResolution));
        click(videoScreen.findViewById(R.id.playVideo));
        assertEquals("video/*", shadowOf(videoScreen).getNextStartedActivity().getType());
        click(videoScreen.findViewById(R.id.backpress_home));
        assertTrue(videoScreen.isFinishing());

        File text = picture("t.txt", "text", 200);
        // A document entry carries no resolution, so null is passed.
        PreviewDocumentActivity document = open(PreviewDocumentActivity.class, entry(PreviewDocumentActivity.class, "documentFile", text, null));
        // "TXT" comes from the .txt extension in capitals.
        assertEquals("TXT", text(document, R.id.fileType));
        click(document.findViewById(R.id.zoomableImageView));
        Intent view = shadowOf(document).getNextStartedActivity();
        assertEquals("*/*", view.getType());
        assertEquals("sas.gallery.fileprovider", view.getData().getAuthority());
        click(document.findViewById(R.id.backpress_audio));
        assertTrue(document.isFinishing());
    }
}
