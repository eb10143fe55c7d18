/*
 * Acts as a Glide target. When the bitmap has loaded, it sets the bitmap as the system wallpaper
 * through WallpaperManager and then finishes the FavouriteActivity. The activity finishes whether
 * or not the wallpaper was set.
 */
package app.gallery.callbacks;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;

import sas.gallery.activity.FavouriteActivity;

public final class WallpaperSetCallback extends CustomTarget<Bitmap> {
    public final FavouriteActivity activity;

    public WallpaperSetCallback(FavouriteActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        FavouriteActivity activity = this.activity;
        try {
            WallpaperManager instance = WallpaperManager.getInstance(activity.getApplicationContext());
            instance.setBitmap(resource);
            // RESULT_OK is set only if setBitmap succeeds; on IOException the result is left
            // unset, and the activity finishes either way.
            activity.setResult(Activity.RESULT_OK);
        } catch (IOException unused) {
        }
        activity.finish();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
