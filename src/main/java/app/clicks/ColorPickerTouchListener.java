/*
 * Touch listener holding a LineColorPicker. It reads each event's action and returns true, so it
 * consumes every touch and the view's own touch handling never sees it.
 */
package app.clicks;

import android.view.MotionEvent;
import android.view.View;

import com.advancehelper.views.LineColorPicker;

public final class ColorPickerTouchListener implements View.OnTouchListener {
    public final LineColorPicker picker;

    public ColorPickerTouchListener(LineColorPicker picker) {
        this.picker = picker;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        event.getAction();
        return true;
    }
}
