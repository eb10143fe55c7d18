package sas.gallery.mainduplicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.File;

import org.junit.Test;

import sas.gallery.R;
import sas.gallery.mainduplicate.activity.duplicateactivities.DuplicateAudiosActivity;
import sas.gallery.mainduplicate.activity.previewactivities.PreviewAudioActivity;

public class PreviewAudioTest extends DuplicateTest {
    @Test
    public void aTapOnAnAudioCopyShowsItsDetailsAndItsIconOpensAPlayer() throws Exception {
        // The file lies in Pictures, but its .mp3 extension makes it part of the audio scan;
        // "tune" is 4 bytes, hence "4 B" below.
        File first = picture("a.mp3", "tune", 100);
        picture("b.mp3", "tune", 200);
        DuplicateAudiosActivity screen = open(DuplicateAudiosActivity.class, scan("Audio"));

        // Row 0 of the inner file list of group 0 is a.mp3, the older of the two copies.
        click(row(files(row(DuplicateAudiosActivity.recyclerView, 0)), 0));
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(PreviewAudioActivity.class.getName(), preview.getComponent().getClassName());
        PreviewAudioActivity audio = open(PreviewAudioActivity.class, preview);
        assertEquals("a.mp3", text(audio, R.id.fileName));
        assertEquals("MP3", text(audio, R.id.fileType));
        assertEquals("4 B", text(audio, R.id.fileSize));
        assertEquals(first.getPath(), text(audio, R.id.path));

        click(audio.findViewById(R.id.zoomableImageView));
        Intent player = shadowOf(audio).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, player.getAction());
        assertEquals("audio/*", player.getType());
        assertEquals("sas.gallery.fileprovider", player.getData().getAuthority());
        // Without this grant the receiving app could not read the content URI handed to it by the
        // file provider.
        assertTrue((player.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // A second tap within a second opens nothing.
        audio.findViewById(R.id.zoomableImageView).performClick();
        assertEquals(null, shadowOf(audio).getNextStartedActivity());
        // click() waits two seconds first, so this tap is not dropped as a repeat of the one
        // before.
        click(audio.findViewById(R.id.ivBack));
        assertTrue(audio.isFinishing());
    }
}
