// Stand-in for the colour line of the bundled helper library (com.advancehelper.views.LineColorPicker, not
// served): a row that takes every touch through app.clicks.ColorPickerTouchListener.
package com.advancehelper.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.clicks.ColorPickerTouchListener;

public class LineColorPicker extends LinearLayout {
    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new ColorPickerTouchListener(this));
    }
}
