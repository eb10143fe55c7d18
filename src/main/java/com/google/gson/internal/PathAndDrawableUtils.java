package com.google.gson.internal;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.google.android.gms.internal.ads.PathUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The app's path and drawable helpers (the build moved them under this package). */
public final class PathAndDrawableUtils {
    private static final List<String> STANDARD_FOLDERS = Arrays.asList(Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES,
            Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_DOCUMENTS, "Android");

    private PathAndDrawableUtils() {
    }

    /** Key under which two spellings of one folder path are the same: case and trailing '/' ignored. */
    public static String getFolderKey(String path) {
        String key = path.toLowerCase(Locale.getDefault());
        while (key.length() > 1 && key.endsWith("/")) {
            key = key.substring(0, key.length() - 1);
        }
        return key;
    }

    /** A folder never removed when empty: the storage root or a standard folder right under it. */
    public static boolean isKeptWhenEmpty(String path) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        return path.equals(root) || (PathUtils.getParentPath(path).equals(root) && STANDARD_FOLDERS.contains(PathUtils.getFilenameFromPath(path)));
    }

    /** Tints the drawable with the color. */
    public static void applyColorFilter(Drawable drawable, int color) {
        drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
