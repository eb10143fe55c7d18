/*
 * Draws the PIN as a row of round dots built in code. setPinLength creates them all empty, and
 * setFilledDots or refresh fills the leading ones.
 */
package sas.gallery.lock.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import sas.gallery.R;

/**
 * One dot per PIN digit; the first dots are filled as digits are entered.
 */
public class PinCodeRoundView extends LinearLayout {
    public PinCodeRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setPinLength(int pinLength) {
        removeAllViews();
        // 14 dp in pixels, with half of it as margin on each side: density 2.0 gives 28 px dots
        // with a 28 px gap between them.
        int size = Math.round(14 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pinLength; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        setFilledDots(0);
    }

    public void setFilledDots(int filled) {
        for (int i = 0; i < getChildCount(); i++) {
            // A count above the number of dots fills them all; zero or less fills none.
            getChildAt(i).setBackgroundResource(i < filled ? R.drawable.pin_dot_filled : R.drawable.pin_dot_empty);
        }
    }

    public void refresh(int filled) {
        setFilledDots(filled);
    }
}
