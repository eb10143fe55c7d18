package pininput;

import keyboard.KeyboardButton;

/**
 * Receives the PIN keypad's keys: each key as it is tapped, then the end of its ripple.
 */
public interface PinInputListener {
    void onKeyboardClick(KeyboardButton keyboardButton);

    void onRippleAnimationEnd();
}
