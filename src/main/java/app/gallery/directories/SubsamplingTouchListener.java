/*
 * Touch listener for a subsampling image page. It forwards each touch to the owner's handleTouch
 * only while the image is at or below its minimum scale, and it always returns false so the event
 * continues.
 */
package app.gallery.directories;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import kotlin.jvm.internal.Intrinsics;
import sas.gallery.R;

public final class SubsamplingTouchListener implements View.OnTouchListener {
    public final ViewGroup container;
    public final ImagePageFragment owner;

    public SubsamplingTouchListener(ViewGroup viewGroup, ImagePageFragment owner) {
        this.container = viewGroup;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ViewGroup viewGroup = container;
        Intrinsics.checkNotNullParameter(viewGroup, "$this_apply");
        ZoomGestureHandler owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The view is found inside the container on every touch rather than cached.
        boolean postCond = isZoomedOut((SubsamplingScaleImageView) viewGroup.findViewById(R.id.subsampling_view));
        if (postCond) {
            if (event != null) {
                owner.handleTouch(event);
            } else {
                // A null event while zoomed out ends in an explicit NullPointerException rather
                // than a skipped touch.
                throw new NullPointerException();
            }
        }
        // Returning false keeps the view's own pan and zoom handling active.
        return false;
    }

    /** The picture shows whole: the scale is at most the smallest one. */
    private static boolean isZoomedOut(SubsamplingScaleImageView view) {
        return view.getScale() <= view.getMinScale();
    }
}
