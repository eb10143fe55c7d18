// Stand-in for the view pager of the bundled helper library (com.advancehelper.views.MyViewPager, not served):
// a ViewPager. The slideshow also calls two ViewPager members under the short names the build gave them
// (j fakeDragBy, z setCurrentItem); they are kept here under those names.
package com.advancehelper.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {
    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void j(float xOffset) {
        fakeDragBy(xOffset);
    }

    public void z(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }
}
