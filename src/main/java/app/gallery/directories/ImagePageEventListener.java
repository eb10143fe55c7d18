/*
 * Reacts to events from one image page's SubsamplingScaleImageView. When the view is ready, it
 * paints the background and sets the double-tap zoom from the source size. On a rotation, it
 * recomputes that zoom, adds the turn to the fragment's rotation, refreshes the image and rebuilds
 * the menu. On a load error, it disables gesture zoom, clears the background and shows an error
 * state.
 */
package app.gallery.directories;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.exifinterface.media.ExifInterface;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.davemorrissey.labs.subscaleview.fork.SubsamplingScaleImageView;

import kotlin.jvm.internal.Intrinsics;
import sas.gallery.R;
import app.helpers.AppConfig;
import utils.ViewHelper;

public final class ImagePageEventListener implements SubsamplingScaleImageView.OnImageEventListener {
    public final ImagePageFragment owner;
    public final AppConfig settings;
    public final SubsamplingScaleImageView view;
    /**
     * Fixed at construction. onImageRotation adds each turn to this base value, not to the
     * fragment's running total.
     */
    public final int rotation;

    public ImagePageEventListener(SubsamplingScaleImageView subsamplingScaleImageView, AppConfig appConfig, ImagePageFragment imagePageFragment, int initialRotation) {
        this.view = subsamplingScaleImageView;
        this.settings = appConfig;
        this.owner = imagePageFragment;
        this.rotation = initialRotation;
    }

    @Override
    public final void onImageLoadError(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "e");
        ImagePageFragment imagePageFragment = this.owner;
        View view = imagePageFragment.mView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
        ((GestureImageView) view.findViewById(R.id.gestures_view)).getController().getSettings().setZoomEnabled(false);
        // ColorDrawable(0) is fully transparent.
        this.view.setBackground(new ColorDrawable(0));
        // Cleared so the fragment no longer counts this page as loading once the error is shown.
        imagePageFragment.isLoading = false;
        ViewHelper.showErrorState(this.view);
    }

    @Override
    public final void onImageRotation(int degrees) {
        // A stored 270 plus a 180 turn gives 450 % 360 = 90. That is a quarter turn, so width and
        // height swap below.
        int newRotation = (this.rotation + degrees) % 360;
        SubsamplingScaleImageView subsamplingScaleImageView = this.view;
        // A quarter turn swaps the source width and height.
        int sWidth = newRotation == 90 || newRotation == 270 ? subsamplingScaleImageView.getSHeight() : subsamplingScaleImageView.getSWidth();
        int sHeight = newRotation == 90 || newRotation == 270 ? subsamplingScaleImageView.getSWidth() : subsamplingScaleImageView.getSHeight();
        ImagePageFragment imagePageFragment = this.owner;
        // The swapped sizes feed the fragment's zoom computation, so the double-tap scale matches
        // the rotated image.
        subsamplingScaleImageView.setDoubleTapZoomScale(ImagePageFragment.computeDoubleTapZoom(imagePageFragment, sWidth, sHeight));
        // The fragment's rotation accumulates across calls, unlike this listener's fixed base.
        imagePageFragment.rotation = (imagePageFragment.rotation + degrees) % 360;
        imagePageFragment.refreshImage(false);
        Activity activity = imagePageFragment.getActivity();
        if (activity != null) {
            // Asks the activity to rebuild its options menu after the change. This is skipped when
            // the fragment is detached.
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public final void onReady() {
        // With dark_background on (it defaults to off), the fill is MEASURED_STATE_MASK, which is
        // opaque black. Otherwise it is the configured background color.
        this.view.setBackground(new ColorDrawable(this.settings.prefs.getBoolean("dark_background", false) ? ViewCompat.MEASURED_STATE_MASK : this.settings.getBackgroundColor()));
        SubsamplingScaleImageView imageView = this.view;
        ImagePageFragment imagePageFragment = this.owner;
        int orientation = imagePageFragment.orientation;
        // Orientations 6 and 8 swap the source width and height.
        int sWidth = orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270 ? imageView.getSHeight() : imageView.getSWidth();
        imageView.setDoubleTapZoomScale(ImagePageFragment.computeDoubleTapZoom(imagePageFragment, sWidth, orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270 ? imageView.getSWidth() : imageView.getSHeight()));
    }
}
