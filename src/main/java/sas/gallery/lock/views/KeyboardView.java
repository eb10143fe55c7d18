/*
 * Inflates the keypad layout into itself and routes every key tap to one PinInputListener. The key
 * goes out at once as a KeyboardButton, and onRippleAnimationEnd follows after a short
 * shrink-and-grow animation. Taps arriving while no listener is set are ignored.
 */
package sas.gallery.lock.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import keyboard.KeyboardButton;
import pininput.PinInputListener;
import sas.gallery.R;

/**
 * The PIN keypad: digits 0 to 9 and clear. A tap reports the key at once, then the end of the
 * key's press animation.
 */
public class KeyboardView extends LinearLayout implements View.OnClickListener {
    /**
     * The position of each id here is the ordinal of its KeyboardButton, so this order must match
     * the enum's: for example, button_clear at index 10 becomes values()[10].
     */
    private static final int[] KEY_IDS = {
            R.id.pin_code_button_0, R.id.pin_code_button_1, R.id.pin_code_button_2,
            R.id.pin_code_button_3, R.id.pin_code_button_4, R.id.pin_code_button_5,
            R.id.pin_code_button_6, R.id.pin_code_button_7, R.id.pin_code_button_8,
            R.id.pin_code_button_9, R.id.pin_code_button_clear};

    private PinInputListener listener;

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_pin_keyboard, this, true);
        for (int id : KEY_IDS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setKeyboardButtonClickedListener(PinInputListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View key) {
        if (listener == null) {
            return;
        }
        int index = 0;
        while (KEY_IDS[index] != key.getId()) {
            index++;
        }
        listener.onKeyboardClick(KeyboardButton.values()[index]);
        // Captured now, so the end callback goes to this tap's listener even if another is set
        // during the two 80 ms animation steps.
        PinInputListener target = listener;
        key.animate().scaleX(0.85f).scaleY(0.85f).setDuration(80).withEndAction(() ->
                key.animate().scaleX(1f).scaleY(1f).setDuration(80)
                        .withEndAction(target::onRippleAnimationEnd));
    }
}
