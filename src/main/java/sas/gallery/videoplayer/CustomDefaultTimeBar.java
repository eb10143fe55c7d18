/*
 * Time bar that limits where a drag can begin: a press counts only within 24 dp of the scrub bar's
 * right edge, and dragging starts after moving more than 6 dp. The base bar's bounds rect and
 * startScrubbing method are reached through reflection, and touchDownX and scrubbing carry state
 * from a down event to later moves.
 */
package sas.gallery.videoplayer;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CustomDefaultTimeBar extends com.google.android.exoplayer2.ui.DefaultTimeBar {

    public final Rect barRect;
    public int touchDownX;
    public boolean scrubbing;

    public CustomDefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0, attrs);

        Rect rect = null;

        try {
            // The base class keeps its bounds in a private field.
            Field privateField = com.google.android.exoplayer2.ui.DefaultTimeBar.class.getDeclaredField("scrubberBar");
            privateField.setAccessible(true);
            rect = (Rect)privateField.get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // Stays null if the lookup fails, and onTouchEvent then skips its own checks and hands
        // every event to the base class.
        barRect = rect;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && barRect != null) {
            scrubbing = false;
            touchDownX = (int) event.getX();
            // Example: with right at 500 px and 24 dp converting to 72 px, a press at x=400 is 100
            // px away, so it is consumed and the base class never sees it.
            if (Math.abs(barRect.right - touchDownX) > DisplayUtils.dpToPx(24)) {
                return true;
            }
            scrubbing = true;
        }
        if (!scrubbing && event.getAction() == MotionEvent.ACTION_MOVE && barRect != null) {
            int x = (int) event.getX();
            if (Math.abs(x - touchDownX) > DisplayUtils.dpToPx(6)) {
                scrubbing = true;

                try {
                    // Calls the base class's private method with position 0.
                    Method method = com.google.android.exoplayer2.ui.DefaultTimeBar.class.getDeclaredMethod("startScrubbing", long.class);
                    method.setAccessible(true);
                    method.invoke(this, 0L);
                } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                    e.printStackTrace();
                }

            }
            else {
                return true;
            }
        }
        // Reached by all other actions, and by a down or move once scrubbing is set.
        return super.onTouchEvent(event);
    }
}
