/*
 * Glide listener for one image page. On success it turns gesture zooming on or off from the medium
 * type, the rotation and a preference. Then, for the current page with auto zoom on, it restarts a
 * delayed DispatchRunnable on the fragment's handler. On failure it only checks that the activity
 * is still alive. Both callbacks return false, so Glide still passes the drawable or the error on
 * to the target itself.
 */
package app.gallery.directories;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.alexvasilkov.gestures.Settings;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

import app.folders.FolderUtilsKt;
import app.gallery.tasks.DispatchRunnable;
import kotlin.jvm.internal.Intrinsics;
import sas.gallery.R;
import sas.gallery.activity.ImagePreviewActivity;
import sas.gallery.models.MediaItem;
import sas.gallery.models.Medium;

/**
 * Load callback for one image page; isCurrent gates the delayed zoom task posted in onResourceReady.
 */
public final class GlideLoadCallback implements RequestListener<Drawable> {
    public final ImagePageFragment fragment;
    public final boolean isCurrent;

    public GlideLoadCallback(ImagePageFragment imagePageFragment, boolean isCurrent) {
        this.fragment = imagePageFragment;
        this.isCurrent = isCurrent;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        ImagePageFragment fragment = this.fragment;
        // Each guard stops at a missing, destroyed or finishing activity. Past the guards, nothing
        // further happens here.
        if (fragment.getActivity() != null) {
            Activity activity = fragment.getActivity();
            Intrinsics.checkNotNull(activity);
            if (!activity.isDestroyed()) {
                Activity activity2 = fragment.getActivity();
                Intrinsics.checkNotNull(activity2);
                if (!activity2.isFinishing()) {
                    ArrayList<MediaItem> mediaItems = ImagePreviewActivity.mediaItems;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ArrayList<MediaItem> mediaItems = ImagePreviewActivity.mediaItems;
        ImagePageFragment imagePageFragment = this.fragment;
        // The view and medium are late-initialized fragment properties. An unset one throws
        // instead of letting a null through.
        View view = imagePageFragment.mView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
        // Zoom is switched on the Settings of the GestureImageView's controller, which are fetched
        // afresh on each load.
        Settings controller = ((GestureImageView) view.findViewById(R.id.gestures_view)).getController().getSettings();
        Medium medium = imagePageFragment.medium;
        if (medium == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMedium");
            throw null;
        }
        // True when the medium type is TYPE_RAWS (8), the rotation is nonzero, or allow_zooming_images is
        // false; it defaults to true, and a null context leaves the flag false.
        boolean zoomDisabled = false;
        if (medium.type != Medium.TYPE_RAWS && imagePageFragment.rotation == 0) {
            Context context = imagePageFragment.getContext();
            if (context != null && !FolderUtilsKt.getPrefs(context).prefs.getBoolean("allow_zooming_images", true)) {
                zoomDisabled = true;
            }
        } else {
            zoomDisabled = true;
        }
        controller.setZoomEnabled(!zoomDisabled);
        if (imagePageFragment.autoZoomEnabled) {
            if (this.isCurrent) {
                Handler handler = imagePageFragment.handler;
                // Passing null clears every pending callback and message on this handler, not only
                // earlier zoom tasks. A reload therefore restarts the delay instead of queueing a
                // second task.
                handler.removeCallbacksAndMessages(null);
                // The task runs zoomDelayMs later, and only when both autoZoomEnabled and
                // isCurrent hold.
                handler.postDelayed(new DispatchRunnable(imagePageFragment, 7), imagePageFragment.zoomDelayMs);
            }
        }
        return false;
    }
}
