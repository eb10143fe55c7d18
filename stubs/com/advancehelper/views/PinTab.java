// Stand-in for the PIN tab of the bundled helper library's protection dialog (com.advancehelper.views.PinTab,
// not served): the PIN typed on its keypad (the app.clicks listeners add digits, remove the last one and
// confirm), shown as dots. OK hands a typed PIN to onPinEntered.
package com.advancehelper.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PinTab extends LinearLayout {
    private static final int MAX_LENGTH = 10;

    public String pin = "";
    public Function1<? super String, Unit> onPinEntered;
    private final TextView pinView;

    public PinTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pinView = new TextView(context);
        pinView.setGravity(Gravity.CENTER);
        addView(pinView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The OK key. */
    public static void onKeyClick(PinTab tab) {
        if (!tab.pin.isEmpty() && tab.onPinEntered != null) {
            tab.onPinEntered.invoke(tab.pin);
        }
    }

    public void onDigitPressed(String digit) {
        if (pin.length() < MAX_LENGTH) {
            pin += digit;
            updatePinView();
        }
    }

    public void addNumber(String digit) {
        onDigitPressed(digit);
    }

    public void updatePinView() {
        pinView.setText(new String(new char[pin.length()]).replace('\0', '\u2022'));
    }
}
