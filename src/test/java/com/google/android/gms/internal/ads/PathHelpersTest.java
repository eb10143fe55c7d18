package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.google.gson.internal.b_2;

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
        assertEquals("IMG_1.JPG", wh_2.i("/sdcard/DCIM/IMG_1.JPG"));
        assertEquals("/sdcard/DCIM", wh_2.l("/sdcard/DCIM/IMG_1.JPG"));
        assertEquals("/", wh_2.l("/sdcard"));
        assertEquals(".JPG", wh_2.h("/sdcard/DCIM/IMG_1.JPG"));
        assertEquals("", wh_2.h("/sdcard/v1.d/README"));
    }

    @Test
    public void mediaTypesByExtension() {
        assertTrue(wh_2.w("/a/clip.MP4"));
        assertTrue(wh_2.p("/a/anim.gif"));
        assertTrue(wh_2.u("/a/shot.dng"));
        assertTrue(wh_2.v("/a/logo.svg"));
        assertFalse(wh_2.w("/a/anim.gif"));
        assertTrue(wh_2.s("/a/photo.jpeg"));
        assertFalse(wh_2.s("/a/notes.txt"));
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

        assertTrue(wh_2.b(hidden.getParent()));
        assertFalse(wh_2.b(hidden.getPath()));
        HashMap<String, Boolean> checked = new HashMap<>();
        assertTrue(wh_2.e(photo.getPath(), checked, null));
        assertEquals(Boolean.FALSE, checked.get(hidden.getPath()));
        assertTrue(wh_2.e(hidden.getParent(), new HashMap<>(), null));
        assertFalse(wh_2.e(shown.getPath(), new HashMap<>(), null));
        // The climb stops at rootPath, so a .nomedia above it is not seen.
        assertFalse(wh_2.e(photo.getPath(), new HashMap<>(), hidden.getPath()));
    }

    @Test
    public void folderKeysAndSpecialFolders() {
        assertEquals(b_2.h("/sdcard/Camera/"), b_2.h("/sdcard/camera"));
        String storage = Environment.getExternalStorageDirectory().getAbsolutePath();
        assertTrue(b_2.i(storage));
        assertTrue(b_2.i(storage + "/DCIM"));
        assertFalse(b_2.i(storage + "/DCIM/Camera"));
        assertFalse(b_2.i(storage + "/Trips"));
    }
}
