/*
 * A Glide target for the places screen that sets the loaded bitmap as the system wallpaper, marks
 * the result RESULT_OK when that succeeds, and always finishes the activity.
 */
package app.gallery.callbacks;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;

import sas.gallery.activity.PlaceActivity;

/** The places screen's WallpaperSetCallback: sets the loaded bitmap as the wallpaper, answers RESULT_OK and finishes. */
public final class WallpaperTarget extends CustomTarget<Bitmap> {
    private final PlaceActivity activity;

    public WallpaperTarget(PlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        try {
            WallpaperManager.getInstance(activity.getApplicationContext()).setBitmap(resource);
            // This line is reached only if setBitmap did not throw. After an IOException the
            // result is left unchanged, and the screen still closes below.
            activity.setResult(Activity.RESULT_OK);
        } catch (IOException ignored) {
        }
        activity.finish();
    }

    /**
     * The bitmap goes only to WallpaperManager and this target keeps no view or reference to it,
     * so there is nothing to clear.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
