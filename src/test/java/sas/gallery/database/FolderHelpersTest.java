/*
 * Calls the folder helpers from app.folders on real files under emulated external storage, and
 * checks which database tables they fill. For a folder, refreshDirectory is expected to write a
 * count row and a settings row, but no plain directory row. It is also expected to pass the
 * video's path to the media scanner. renameFolderInDb is expected to move directory rows, hidden
 * directory rows and vault media rows from an old path to a new one. It must do nothing when the
 * path has no rows. Every helper call runs on the worker thread through off().
 */
package sas.gallery.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import app.folders.FolderUtilsKt;
import sas.gallery.models.Directory;
import sas.gallery.models.HiddenDirectory;
import sas.gallery.models.Medium;

/** The folder helpers of app.folders (FolderUtilsKt) over the gallery database. */
public class FolderHelpersTest extends DatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Creates an empty file, making the folder first when it does not yet exist.
     */
    private static File write(File folder, String name) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        file.createNewFile();
        return file;
    }

    @Test
    public void refreshDirectoryWritesThePhotoAndVideoRowsOfAFolder() throws Exception {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        String path = camera.getPath();
        write(camera, "a.jpg");
        write(camera, "b.gif");
        File video = write(camera, "c.mp4");

        // The folder holds three files, yet the count row is expected to say 2 and the settings
        // row's thumbnail is expected to be the video.
        off(() -> FolderUtilsKt.refreshDirectory(context, path, true, true, false));
        assertEquals(2, off(() -> FolderUtilsKt.getCountDao(context).getByPath(path)).mediaCnt);
        assertEquals(video.getPath(), off(() -> FolderUtilsKt.getSettingsDao(context).getByPath(path)).tmb);
        assertNull(off(() -> FolderUtilsKt.getDirectoryDao(context).getByPath(path)));
        // The media scanner shadow records every path it was asked to scan.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(video.getPath()));

        video.delete();
        // The video is gone and the second flag is false this time. The refresh must remove the
        // settings row and leave the count at 2.
        off(() -> FolderUtilsKt.refreshDirectory(context, path, false, true, false));
        assertNull(off(() -> FolderUtilsKt.getSettingsDao(context).getByPath(path)));
        assertEquals(2, off(() -> FolderUtilsKt.getCountDao(context).getByPath(path)).mediaCnt);
    }

    @Test
    public void renameFolderInDbMovesTheRowsOfAFolderOrFile() throws Exception {
        off(() -> {
            FolderUtilsKt.getDirectoryDao(context).insert(new Directory(null, "/s/Old", "/s/Old/a.jpg", "Old", 1, 5L, 5L, 9L, 1, 1, "", 0, 0, true));
            FolderUtilsKt.getHiddenDirectoryDao(context).insert(new HiddenDirectory("/s/Old", "/s/Old/a.jpg", "Old"));
            db().mediaVaultDao().insert(new Medium(null, "a.jpg", "/s/a.jpg", "/s"));
            FolderUtilsKt.renameFolderInDb(context, "/s/Old", "/s/New");
            // A single file path is renamed too: the vault media row gets a new name and path but
            // keeps its parent "/s".
            FolderUtilsKt.renameFolderInDb(context, "/s/a.jpg", "/s/b.jpg");
            // A path with no rows is expected to pass without error and change nothing.
            FolderUtilsKt.renameFolderInDb(context, "/s/Missing", "/s/Other");
        });
        Directory moved = off(() -> FolderUtilsKt.getDirectoryDao(context).getByPath("/s/New"));
        assertEquals("New", moved.name);
        assertEquals("/s/New/a.jpg", moved.tmb);
        // Only one directory row is left, so the rename moved the row rather than adding a second
        // one.
        assertEquals(1, (int) off(() -> FolderUtilsKt.getDirectoryDao(context).getAll().size()));
        assertEquals("/s/New/a.jpg", off(() -> FolderUtilsKt.getHiddenDao(context).getByPath("/s/New")).thumbnail);
        List<Medium> media = off(() -> db().mediaVaultDao().queryByParentPath("/s"));
        assertEquals("b.jpg", media.get(0).name);
        assertEquals("/s/b.jpg", media.get(0).path);
    }
}
