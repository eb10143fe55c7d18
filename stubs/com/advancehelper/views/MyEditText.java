// Stand-in for the text field of the bundled helper library (com.advancehelper.views.MyEditText, not served): a plain
// AppCompatEditText.
package com.advancehelper.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {
    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
