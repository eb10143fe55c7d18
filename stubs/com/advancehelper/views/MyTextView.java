// Stand-in for the text view of the bundled helper library (com.advancehelper.views.MyTextView, not served): a plain
// AppCompatTextView.
package com.advancehelper.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends AppCompatTextView {
    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
