/*
 * Starts a slideshow in ImagePreviewActivity. It reads the slideshow settings from the
 * preferences, hides the action bar and system bars, and prepares the slideshow. It then stores
 * the interval and direction on the activity, marks the slideshow active, keeps the screen on and
 * starts the timer. A destroyed activity returns at once, with nothing changed.
 */
package app.gallery.callbacks;

import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;

import com.advancehelper.views.MyViewPager;

import app.folders.FolderUtilsKt;
import app.transformers.SlideshowPageTransformer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import sas.gallery.R;
import sas.gallery.activity.ImagePreviewActivity;

public final class ImagePreviewSlideshowCallback extends Lambda implements Function0 {
    public final ImagePreviewActivity activity;

    public ImagePreviewSlideshowCallback(ImagePreviewActivity imagePreviewActivity) {
        super(0);
        this.activity = imagePreviewActivity;
    }


    @Override
    public final Object invoke() {
        final ImagePreviewActivity imagePreviewActivity = this.activity;
        if (imagePreviewActivity.isDestroyed()) {
            return Unit.INSTANCE;
        }
        // A stored animation value of 2 installs SlideshowPageTransformer. Any other value,
        // including the default of 1, keeps the pager's current transformer.
        if (FolderUtilsKt.getPrefs(imagePreviewActivity).prefs.getInt("slideshow_animation", 1) == 2) {
            ((MyViewPager) imagePreviewActivity.findViewCached(R.id.view_pager)).setPageTransformer(false, new SlideshowPageTransformer());
        }

        ActionBar actionBar = imagePreviewActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // Immersive full-screen mode for the slideshow.
        View decorView = imagePreviewActivity.getWindow().getDecorView();
        // SYSTEM_UI_FLAG_IMMERSIVE keeps the bars hidden until the user swipes in from an edge.
        // The LAYOUT flags lay content out as if the bars were absent, so the content does not
        // shift when the bars appear.
        int flags = View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE;
        decorView.setSystemUiVisibility(flags);
        // prepareSlideshow runs before the interval, direction and active flag are stored below,
        // so it still sees their earlier values.
        imagePreviewActivity.prepareSlideshow();
        // When nothing is stored, the interval defaults to 5 and the slideshow moves forward.
        imagePreviewActivity.slideshowInterval = FolderUtilsKt.getPrefs(imagePreviewActivity).prefs.getInt("slideshow_interval", 5);
        imagePreviewActivity.slideshowMoveBackwards = FolderUtilsKt.getPrefs(imagePreviewActivity).prefs.getBoolean("slideshow_move_backwards", false);
        imagePreviewActivity.isSlideshowActive = true;
        // The display stays on during the slideshow.
        imagePreviewActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The timer starts last, after every field set above is in place.
        imagePreviewActivity.startSlideshowTimer();
        return Unit.INSTANCE;
    }
}
