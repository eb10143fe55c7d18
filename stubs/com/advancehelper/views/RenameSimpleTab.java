// Stand-in for the simple rename tab of the bundled helper library (com.advancehelper.views.RenameSimpleTab, not
// served): the tab of the rename pager (app.tabs.RenamePagerAdapter gives it the activity through initTab)
// whose rename (app.clicks.FileTransferCallback) runs with clicks ignored.
package com.advancehelper.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import app.base.BaseActivity;

public class RenameSimpleTab extends RelativeLayout {
    private BaseActivity activity;
    public boolean ignoreClicks;

    public RenameSimpleTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initTab(BaseActivity activity, ArrayList<String> paths) {
        this.activity = activity;
    }

    public BaseActivity getActivity() {
        return activity;
    }

    public void setIgnoreClicks(boolean ignoreClicks) {
        this.ignoreClicks = ignoreClicks;
    }
}
