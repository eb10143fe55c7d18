/*
 * Touch listener that forwards touches to the fragment's handleTouch only while its zoomScale is
 * exactly 1.0. It never consumes the event.
 */
package app.gallery.directories;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomTouchListener implements View.OnTouchListener {
    public final ImagePageFragment owner;

    public ZoomTouchListener(ImagePageFragment fragment) {
        owner = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ImagePageFragment zoomEntity = owner;
        Intrinsics.checkNotNullParameter(zoomEntity, "this$0");
        // This is an exact float match, so any other scale, even one close to 1, skips forwarding.
        boolean onTouchHandled = zoomEntity.zoomScale == 1.0f;
        if (onTouchHandled) {
            if (event != null) {
                zoomEntity.handleTouch(event);
            } else {
                // A null event at scale 1.0 throws here instead of being ignored.
                throw new NullPointerException();
            }
        }
        return false;
    }
}
