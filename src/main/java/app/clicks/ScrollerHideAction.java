package app.clicks;

import com.advancehelper.views.FastScroller;

public final class ScrollerHideAction extends ni.l_2 implements mi.a_2 {
    public final FastScroller scroller;

    public ScrollerHideAction(FastScroller scroller) {
        super(0);
        this.scroller = scroller;
    }

    @Override
    public final Object invoke() {
        // Only dereferences the scroller, so a null one throws. Nothing is hidden.
        this.scroller.getClass();
        return ai.r_2.a;
    }
}
