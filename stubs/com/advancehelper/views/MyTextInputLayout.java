// Stand-in for the text input layout of the bundled helper library (com.advancehelper.views.MyTextInputLayout,
// not served): a plain material TextInputLayout.
package com.advancehelper.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

public class MyTextInputLayout extends TextInputLayout {
    public MyTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
