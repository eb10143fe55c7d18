package app.gallery.directories;

import android.view.MotionEvent;

/** A photo page that takes the touches its views pass on while the picture is not zoomed in. */
public interface ZoomGestureHandler {
    void handleTouch(MotionEvent event);
}
