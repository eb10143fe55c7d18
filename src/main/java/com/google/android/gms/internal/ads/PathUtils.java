package com.google.android.gms.internal.ads;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The app's path helpers (the build moved them under this package). Type checks go by the
 * extension, case-insensitive.
 */
public final class PathUtils {
    /** The started DI container of the process (null until AppOpenApplication starts it). */
    public static app.inject.ModuleLoader koinApplication;

    private static final List<String> VIDEOS = Arrays.asList(".mp4", ".mkv", ".webm", ".avi", ".3gp", ".mov", ".m4v", ".3gpp", ".flv", ".wmv", ".ts", ".mpg", ".mpeg");
    private static final List<String> PHOTOS = Arrays.asList(".jpg", ".jpeg", ".png", ".webp", ".bmp", ".heic", ".heif", ".jxl");
    private static final List<String> RAWS = Arrays.asList(".dng", ".orf", ".nef", ".arw", ".rw2", ".cr2", ".cr3", ".raf", ".pef", ".srw");

    private PathUtils() {
    }

    /** File name: what follows the last '/'. */
    public static String getFilenameFromPath(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Parent path: what precedes the last '/'; "/" for an entry at the root. */
    public static String getParentPath(String path) {
        int slash = path.lastIndexOf('/');
        return slash > 0 ? path.substring(0, slash) : "/";
    }

    /** Extension of the file name with its dot, e.g. ".jpg"; "" when the name has no dot. */
    public static String getFilenameExtension(String path) {
        String name = getFilenameFromPath(path);
        int dot = name.lastIndexOf('.');
        return dot == -1 ? "" : name.substring(dot);
    }

    private static String ext(String path) {
        return getFilenameExtension(path).toLowerCase(Locale.ROOT);
    }

    /** Video. */
    public static boolean isVideo(String path) {
        return VIDEOS.contains(ext(path));
    }

    /** GIF. */
    public static boolean isGif(String path) {
        return ext(path).equals(".gif");
    }

    /** Camera raw. */
    public static boolean isRaw(String path) {
        return RAWS.contains(ext(path));
    }

    /** SVG. */
    public static boolean isSvg(String path) {
        return ext(path).equals(".svg");
    }

    /** Any media file the gallery shows: photo, video, gif, raw or svg. */
    public static boolean isMediaFile(String path) {
        return PHOTOS.contains(ext(path)) || isVideo(path) || isGif(path) || isRaw(path) || isSvg(path);
    }

    /** MIME type of the file by its extension; the any-type wildcard when unknown. */
    public static String getMimeType(String path) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext(path).replace(".", ""));
        return type == null ? "*/*" : type;
    }

    /** The path lies in Android/data or Android/obb, which need document access to write. */
    public static boolean isAndroidDataOrObbPath(String path) {
        String lower = path.toLowerCase(Locale.ROOT) + "/";
        return lower.contains("/android/data/") || lower.contains("/android/obb/");
    }

    /** A valid file name: not empty, none of / \ : * ? " < > |. */
    public static boolean isValidFilename(String name) {
        return name.matches("[^/\\\\:*?\"<>|]+");
    }

    /** The folder holds a .nomedia file. */
    public static boolean containsNoMedia(String path) {
        return new File(path, ".nomedia").exists();
    }

    /**
     * The path is hidden by a .nomedia in its own folder or in a parent. Each folder's answer is
     * kept in noMediaFolders for the next call; the climb ends at rootPath (null: at "/").
     */
    public static boolean isHiddenByNoMedia(String path, HashMap<String, Boolean> noMediaFolders, String rootPath) {
        File file = new File(path);
        File folder = file.isDirectory() ? file : file.getParentFile();
        while (folder != null) {
            String folderPath = folder.getAbsolutePath();
            Boolean hasNoMedia = noMediaFolders.get(folderPath);
            if (hasNoMedia == null) {
                hasNoMedia = containsNoMedia(folderPath);
                noMediaFolders.put(folderPath, hasNoMedia);
            }
            if (hasNoMedia) {
                return true;
            }
            if (folderPath.equals(rootPath)) {
                return false;
            }
            folder = folder.getParentFile();
        }
        return false;
    }
}
