// Stand-in for the view pager of the bundled helper library (com.advancehelper.views.MyViewPager, not served):
// a ViewPager. The slideshow also calls ViewPager's fakeDragBy under the short name the build gave it (j); it is
// kept here under that name. The slideshow starts its fake drag by
// setting ViewPager's drag fields under their short names (z being dragged, O fake dragging, E/G first/last motion
// x, J velocity tracker, P drag start time, setScrollState): they are this stand-in's own fields, and j begins
// the pager's real fake drag when none runs yet.
package com.advancehelper.views;

import android.content.Context;
import android.util.AttributeSet;

import android.view.VelocityTracker;

import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {
    public boolean z;
    public boolean O;
    public float E;
    public float G;
    public VelocityTracker J;
    public long P;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollState(int state) {
    }

    public void j(float xOffset) {
        if (!isFakeDragging()) {
            beginFakeDrag();
        }
        fakeDragBy(xOffset);
    }
}
