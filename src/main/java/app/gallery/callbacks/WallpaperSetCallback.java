package app.gallery.callbacks;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import java.io.IOException;

import sas.gallery.activity.FavouriteActivity;

/**
 * Receives a loaded bitmap and sets it as the system wallpaper.
 */
public final class WallpaperSetCallback extends m4.g_2 {
    public final FavouriteActivity activity;

    public WallpaperSetCallback(FavouriteActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void c(Object resource, n4.d transition) {
        Bitmap bitmap = (Bitmap) resource;
        FavouriteActivity activity = this.activity;
        try {
            WallpaperManager instance = WallpaperManager.getInstance(activity.getApplicationContext());
            instance.setBitmap(bitmap);
            // RESULT_OK (-1) is set only if setBitmap succeeds; on IOException the result is left
            // unset, and the activity finishes either way.
            activity.setResult(-1);
        } catch (IOException unused) {
        }
        activity.finish();
    }
}
