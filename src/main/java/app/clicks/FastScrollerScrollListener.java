/*
 * Scroll listener that keeps a FastScroller in step with its RecyclerView. Scroll-state changes
 * show or hide the handle. Each scroll adds dx and dy to the scroller's running offsets, which are
 * bounded by the scrollable width and height before the handle is repositioned. Both callbacks do
 * nothing but hide the handle, or skip their work, while isScrollingEnabled is false.
 */
package app.clicks;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.advancehelper.views.FastScroller;

public final class FastScrollerScrollListener extends RecyclerView.OnScrollListener {
    public final FastScroller scroller;

    public FastScrollerScrollListener(FastScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        FastScroller fastScroller = scroller;
        // With scrolling disabled the handle is hidden on every state change, whatever the new
        // state.
        if (!fastScroller.isScrollingEnabled) {
            fastScroller.hideHandle();
            return;
        }
        // RecyclerView state 0 is idle and hides the handle, 1 is dragging and shows it, and 2,
        // settling, leaves the handle as it is.
        if (newState != 0) {
            if (newState == 1) {
                fastScroller.showHandle();
                return;
            }
            return;
        }
        fastScroller.hideHandle();
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        FastScroller fastScroller = scroller;
        if (fastScroller.isScrollingEnabled) {
            View handle = fastScroller.handle;
            // While the user is not holding the handle, the bubble is made transparent and
            // emptied, and any pending bubble-hide messages are dropped so they cannot act later.
            if (!handle.isSelected()) {
                View bubbleView = fastScroller.bubble;
                if (bubbleView != null) {
                    bubbleView.setAlpha(0.0f);
                }
                TextView textView = fastScroller.bubble;
                if (textView != null) {
                    textView.setText("");
                }
                fastScroller.bubbleHideHandler.removeCallbacksAndMessages(null);
            }
            // The offsets accumulate from the deltas, and getValueInRange is applied to each sum
            // with bounds 0 and recyclerScrollableWidth or recyclerScrollableHeight before it is
            // stored back.
            int scrollX = fastScroller.currScrollX + dx;
            fastScroller.currScrollX = scrollX;
            int scrollY = fastScroller.currScrollY + dy;
            fastScroller.currScrollY = scrollY;
            int scrollableWidth = fastScroller.recyclerScrollableWidth;
            int scrollableHeight = fastScroller.recyclerScrollableHeight;
            fastScroller.currScrollX = (int) FastScroller.getValueInRange(scrollX, 0, scrollableWidth);
            fastScroller.currScrollY = (int) FastScroller.getValueInRange(scrollY, 0, scrollableHeight);
            fastScroller.updateHandlePosition();
        }
    }
}
