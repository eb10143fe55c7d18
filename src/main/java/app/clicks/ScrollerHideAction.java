/*
 * No-argument function bound to a FastScroller; invoking it only dereferences the scroller and
 * returns Unit, changing no scroller state.
 */
package app.clicks;

import com.advancehelper.views.FastScroller;

public final class ScrollerHideAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final FastScroller scroller;

    public ScrollerHideAction(FastScroller scroller) {
        super(0);
        this.scroller = scroller;
    }

    @Override
    public final Object invoke() {
        this.scroller.getClass();
        return kotlin.Unit.INSTANCE;
    }
}
