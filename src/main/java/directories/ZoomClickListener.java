/*
 * Opens the previewed photo in another app on click for kind 1, while other kinds do nothing. A
 * click less than one second after the previous one is ignored, timed through the shared
 * WorkDatabaseUtils.lastClickTime.
 */
package directories;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import app.startup.WorkDatabaseUtils;
import sas.gallery.mainduplicate.activity.previewactivities.PreviewPhotosActivity;

/**
 * Shared click listener; kind 1: the photo preview opens its file in another app.
 */
public final class ZoomClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ZoomClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                PreviewPhotosActivity activity = (PreviewPhotosActivity) target;
                // The debounce uses elapsedRealtime, which wall-clock changes don't affect: with
                // clicks at 5000 ms and 5600 ms, the second returns here.
                if (SystemClock.elapsedRealtime() - WorkDatabaseUtils.lastClickTime < 1000) {
                    return;
                }
                WorkDatabaseUtils.lastClickTime = SystemClock.elapsedRealtime();
                // The authority must match a FileProvider the app declares, or getUriForFile
                // throws.
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(activity.path));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // This lets the receiving app read the content URI without its own storage
                // permission.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "image/*");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
