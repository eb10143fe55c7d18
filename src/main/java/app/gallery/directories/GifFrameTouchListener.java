/*
 * Touch listener for a GIF page. It forwards touches to the owning fragment's handleTouch only
 * while the GestureFrameLayout zoom is exactly 1.0, and it never consumes the event.
 */
package app.gallery.directories;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alexvasilkov.gestures.views.GestureFrameLayout;

import kotlin.jvm.internal.Intrinsics;
import sas.gallery.R;

public final class GifFrameTouchListener implements View.OnTouchListener {

    public final ViewGroup container;

    public final ImagePageFragment owner;

    public GifFrameTouchListener(ViewGroup viewGroup, ImagePageFragment imagePageFragment) {
        this.container = viewGroup;
        this.owner = imagePageFragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ViewGroup viewGroup = this.container;
        Intrinsics.checkNotNullParameter(viewGroup, "$this_apply");
        // Looked up inside the container on every touch rather than cached.
        GestureFrameLayout gestureFrameLayout = (GestureFrameLayout) viewGroup.findViewById(R.id.gif_view_frame);
        ZoomGestureHandler handler = this.owner;
        // Only pass the touch on while the GIF is at its base zoom.
        if (gestureFrameLayout.getController().getState().getZoom() == 1.0f) {
            handler.handleTouch(event);
        }
        // Returning false leaves the event to the view, so panning and pinching still work.
        return false;
    }
}
