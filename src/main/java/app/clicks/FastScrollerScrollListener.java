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
        // With scrolling disabled the handle always hides, whatever the new state.
        if (!fastScroller.isScrollingEnabled) {
            fastScroller.hideHandle();
            return;
        }
        // State 1 (dragging) shows the handle, 0 (idle) hides it, and 2 (settling) leaves it
        // unchanged.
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
            View view = fastScroller.handle;
            // Unless the handle itself is being dragged, the bubble is made invisible and emptied,
            // and its pending hide callbacks are dropped.
            if (!view.isSelected()) {
                View view2 = fastScroller.bubble;
                if (view2 != null) {
                    view2.setAlpha(0.0f);
                }
                TextView textView = fastScroller.bubble;
                if (textView != null) {
                    textView.setText("");
                }
                fastScroller.bubbleHideHandler.removeCallbacksAndMessages(null);
            }
            int i10 = fastScroller.currScrollX + dx;
            fastScroller.currScrollX = i10;
            int i11 = fastScroller.currScrollY + dy;
            fastScroller.currScrollY = i11;
            int i12 = fastScroller.recyclerScrollableWidth;
            int i13 = fastScroller.recyclerScrollableHeight;
            // Offsets accumulate from the deltas, then pass through getValueInRange with bounds of
            // 0 and the scrollable width or height.
            fastScroller.currScrollX = (int) FastScroller.getValueInRange(i10, 0, i12);
            fastScroller.currScrollY = (int) FastScroller.getValueInRange(i11, 0, i13);
            fastScroller.updateHandlePosition();
        }
    }
}
