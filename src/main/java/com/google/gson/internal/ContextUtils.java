package com.google.gson.internal;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.ads.PathUtils;

import app.folders.FolderUtilsKt;
import app.helpers.AppConfig;
import sas.gallery.R;

/** The app's Context helpers (the build moved them under this package). */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** The app's settings. */
    public static AppConfig getConfig(Context context) {
        return FolderUtilsKt.getPrefs(context);
    }

    /** Toast of a string resource; length is a Toast.LENGTH_* value. */
    public static void toast(Context context, int id, int length) {
        toast(context, context.getString(id), length);
    }

    /** Toast of a text, shown on the main thread whichever thread calls. */
    public static void toast(Context context, String message, int length) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, length).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, length).show());
        }
    }

    /** Long toast telling of an exception. */
    public static void showErrorToast(Context context, Exception exception) {
        toast(context, context.getString(R.string.an_error_occurred, exception.toString()), Toast.LENGTH_LONG);
    }

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Root of the internal storage. */
    public static String getInternalStoragePath(Context context) {
        return getConfig(context).getInternalStoragePath();
    }

    /**
     * Readies the storage roots the folder picker offers; the internal storage is the only one
     * here, so there is nothing to find.
     */
    public static void prepareStorageRoots(Context context) {
    }

    /** Size of the whole screen in pixels. */
    public static Point getRealScreenSize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size;
    }

    /** Height of the status bar in pixels. */
    public static int getStatusBarHeight(Context context) {
        return systemDimension(context, "status_bar_height");
    }

    /** Height of the navigation bar in pixels. */
    public static int getNavigationBarHeight(Context context) {
        return systemDimension(context, "navigation_bar_height");
    }

    private static int systemDimension(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Text size of the breadcrumbs in pixels. */
    public static float getBreadcrumbTextSize(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.getResources().getDisplayMetrics());
    }

    /** MIME type of a content Uri, else of the path's extension. */
    public static String getUriMimeType(Context context, Uri uri, String path) {
        String type = context.getContentResolver().getType(uri);
        return type != null ? type : PathUtils.getMimeType(path);
    }

    /** Whether a permission is granted; 1 is reading the storage. */
    public static boolean hasPermission(Context context, int id) {
        String permission = id == 1 ? Manifest.permission.READ_EXTERNAL_STORAGE : null;
        return permission != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Notes the internal storage's root (once storage may be read). */
    public static void saveInternalStoragePath(Context context) {
        getConfig(context).prefs.edit().putString("internal_storage_path", android.os.Environment.getExternalStorageDirectory().getAbsolutePath()).apply();
    }

    /** Notes the root of a removable (USB) storage, "" when none is mounted. */
    public static void saveOtgPath(Context context) {
        String path = "";
        android.os.storage.StorageManager storage = context.getSystemService(android.os.storage.StorageManager.class);
        for (android.os.storage.StorageVolume volume : storage.getStorageVolumes()) {
            if (volume.isRemovable() && volume.getDirectory() != null) {
                path = volume.getDirectory().getAbsolutePath();
            }
        }
        getConfig(context).prefs.edit().putString("otg_path", path).apply();
    }

    /** File path of a file or MediaStore Uri, "" when it has none. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                return path == null ? "" : path;
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
