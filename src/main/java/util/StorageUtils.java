package util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import java.io.File;

/**
 * Storage and message helpers of the duplicate finder.
 */
public class StorageUtils {

    // Root of the removable SD card, or null when there is none.
    public static String getExternalSdCardPath(Context context) {
        File[] dirs = context.getExternalFilesDirs(null);
        if (dirs.length < 2 || dirs[1] == null) {
            return null;
        }
        String path = dirs[1].getAbsolutePath();
        int appDir = path.indexOf("/Android/data");
        return appDir < 0 ? path : path.substring(0, appDir);
    }

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Activity activity, String message) {
        toast(activity, message);
    }

    // Whether the folder picked in the storage picker (its name or path) is the SD card root.
    public static boolean isParentStorageDir(Activity activity, String picked) {
        String root = getExternalSdCardPath(activity);
        return root != null && picked != null && root.endsWith(new File(picked).getName());
    }

    public static boolean hasPermission(Activity activity, String picked) {
        return isParentStorageDir(activity, picked);
    }
}
