/*
 * Exercises the path helpers in PathUtils and PathAndDrawableUtils: file name, parent, extension,
 * media type by extension, and hiding by a .nomedia file. The .nomedia test builds real folders
 * under the app's files directory, with hidden/.nomedia placed above hidden/inner/a.jpg. It shows
 * that the hidden check climbs from a path through its parents, records each folder it looks at in
 * the map passed in, and stops at an optional root path. The last test compares folder keys across
 * letter case and a trailing slash, and checks which storage folders are kept when empty.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.google.gson.internal.PathAndDrawableUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PathHelpersTest {

    @Test
    public void nameParentAndExtension() {
        assertEquals("IMG_1.JPG", PathUtils.getFilenameFromPath("/sdcard/DCIM/IMG_1.JPG"));
        assertEquals("/sdcard/DCIM", PathUtils.getParentPath("/sdcard/DCIM/IMG_1.JPG"));
        // The parent of a top-level entry is the root "/" itself.
        assertEquals("/", PathUtils.getParentPath("/sdcard"));
        assertEquals(".JPG", PathUtils.getFilenameExtension("/sdcard/DCIM/IMG_1.JPG"));
        // The extension is taken from the name alone. The dot in the folder name v1.d does not
        // count, so a name without a dot has no extension.
        assertEquals("", PathUtils.getFilenameExtension("/sdcard/v1.d/README"));
    }

    @Test
    public void mediaTypesByExtension() {
        assertTrue(PathUtils.isVideo("/a/clip.MP4"));
        assertTrue(PathUtils.isGif("/a/anim.gif"));
        assertTrue(PathUtils.isRaw("/a/shot.dng"));
        assertTrue(PathUtils.isSvg("/a/logo.svg"));
        // A GIF counts as its own type, not as a video.
        assertFalse(PathUtils.isVideo("/a/anim.gif"));
        assertTrue(PathUtils.isMediaFile("/a/photo.jpeg"));
        assertFalse(PathUtils.isMediaFile("/a/notes.txt"));
    }

    @Test
    public void noMediaInTheFolderOrAParentHidesAPath() throws IOException {
        File root = RuntimeEnvironment.getApplication().getFilesDir();
        File hidden = new File(root, "hidden/inner");
        File shown = new File(root, "shown");
        hidden.mkdirs();
        shown.mkdirs();
        new File(root, "hidden/.nomedia").createNewFile();
        File photo = new File(hidden, "a.jpg");
        photo.createNewFile();

        // containsNoMedia looks only in the folder it is given: hidden holds the file,
        // hidden/inner does not.
        assertTrue(PathUtils.containsNoMedia(hidden.getParent()));
        assertFalse(PathUtils.containsNoMedia(hidden.getPath()));
        HashMap<String, Boolean> checked = new HashMap<>();
        assertTrue(PathUtils.isHiddenByNoMedia(photo.getPath(), checked, null));
        // The map records inner's own result, false; the path still counts as hidden because of
        // the .nomedia found one level up.
        assertEquals(Boolean.FALSE, checked.get(hidden.getPath()));
        assertTrue(PathUtils.isHiddenByNoMedia(hidden.getParent(), new HashMap<>(), null));
        assertFalse(PathUtils.isHiddenByNoMedia(shown.getPath(), new HashMap<>(), null));
        // The climb stops at rootPath, so a .nomedia above it is not seen.
        assertFalse(PathUtils.isHiddenByNoMedia(photo.getPath(), new HashMap<>(), hidden.getPath()));
    }

    @Test
    public void folderKeysAndSpecialFolders() {
        // Folder keys ignore letter case and a trailing slash.
        assertEquals(PathAndDrawableUtils.getFolderKey("/sdcard/Camera/"), PathAndDrawableUtils.getFolderKey("/sdcard/camera"));
        String storage = Environment.getExternalStorageDirectory().getAbsolutePath();
        assertTrue(PathAndDrawableUtils.isKeptWhenEmpty(storage));
        // The storage root and DCIM are kept when empty. A folder below DCIM, or another top
        // folder such as Trips, is not.
        assertTrue(PathAndDrawableUtils.isKeptWhenEmpty(storage + "/DCIM"));
        assertFalse(PathAndDrawableUtils.isKeptWhenEmpty(storage + "/DCIM/Camera"));
        assertFalse(PathAndDrawableUtils.isKeptWhenEmpty(storage + "/Trips"));
    }
}
