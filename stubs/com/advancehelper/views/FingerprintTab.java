// Stand-in for the fingerprint tab of the bundled helper library's protection dialog
// (com.advancehelper.views.FingerprintTab, not served): the view whose settings button
// (app.clicks.TabClickListener) opens the system settings.
package com.advancehelper.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.clicks.TabClickListener;

public class FingerprintTab extends RelativeLayout {
    public FingerprintTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new TabClickListener(this, 0));
    }
}
