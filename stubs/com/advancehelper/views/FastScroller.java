// Stand-in for the fast scroller of the bundled helper library (com.advancehelper.views.FastScroller, not
// served): a handle along a MyRecyclerView that shows where the list stands and scrolls it when dragged,
// with a bubble telling the item reached. app.clicks.FastScrollerScrollListener follows the list's scrolling.
package com.advancehelper.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.clicks.FastScrollerScrollListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FastScroller extends FrameLayout {
    /** Read by the fade tasks of app.gallery.tasks; holds no state. */
    public static int state;

    private static final long HIDE_DELAY_MS = 1000L;

    public final View handle;
    public final TextView bubble;
    public boolean isScrollingEnabled;
    public final Handler bubbleHideHandler = new Handler(Looper.getMainLooper());
    private final Handler handleHideHandler = new Handler(Looper.getMainLooper());

    public int currScrollX;
    public int currScrollY;
    public int recyclerScrollableWidth;
    public int recyclerScrollableHeight;

    private boolean isHorizontal;
    private MyRecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Function1<? super Integer, ?> fastScrollCallback;

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        handle = new View(context);
        handle.setBackgroundColor(Color.GRAY);
        handle.setAlpha(0f);
        bubble = new TextView(context);
        bubble.setBackgroundColor(Color.DKGRAY);
        bubble.setTextColor(Color.WHITE);
        bubble.setAlpha(0f);
        addView(handle);
        addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setHorizontal(false);
    }

    /** Value limited to min..max. */
    public static float getValueInRange(int value, int min, int max) {
        return Math.min(Math.max(min, value), max);
    }

    public void setHorizontal(boolean horizontal) {
        isHorizontal = horizontal;
        float density = getResources().getDisplayMetrics().density;
        int thickness = (int) (6 * density);
        int length = (int) (48 * density);
        handle.setLayoutParams(horizontal
                ? new LayoutParams(length, thickness, Gravity.BOTTOM)
                : new LayoutParams(thickness, length, Gravity.END));
    }

    /**
     * Follows the list: its scrolling moves the handle and dragging the handle scrolls it, the
     * refresh layout staying still meanwhile. The callback gets the position reached to set the
     * bubble text.
     */
    public void setViews(MyRecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, Function1<? super Integer, ?> callback) {
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.fastScrollCallback = callback;
        recyclerView.addOnScrollListener(new FastScrollerScrollListener(this));
    }

    /** Height of the whole list content; the part past the list's own height can be scrolled. */
    public void setContentHeight(int height) {
        recyclerScrollableHeight = height - (recyclerView != null ? recyclerView.getHeight() : getHeight());
        isScrollingEnabled = recyclerScrollableHeight > 0;
    }

    public void setContentWidth(int width) {
        recyclerScrollableWidth = width - (recyclerView != null ? recyclerView.getWidth() : getWidth());
        isScrollingEnabled = recyclerScrollableWidth > 0;
    }

    public void setScrollToX(int x) {
        currScrollX = x;
        updateHandlePosition();
    }

    public void setScrollToY(int y) {
        currScrollY = y;
        updateHandlePosition();
    }

    /** Places the handle at the share of the scrollable length already scrolled. */
    public void updateHandlePosition() {
        if (isHorizontal) {
            float share = recyclerScrollableWidth > 0 ? (float) currScrollX / recyclerScrollableWidth : 0f;
            handle.setX(share * (getWidth() - handle.getWidth()));
        } else {
            float share = recyclerScrollableHeight > 0 ? (float) currScrollY / recyclerScrollableHeight : 0f;
            handle.setY(share * (getHeight() - handle.getHeight()));
        }
    }

    public void showHandle() {
        handleHideHandler.removeCallbacksAndMessages(null);
        handle.animate().cancel();
        handle.setAlpha(1f);
    }

    /** Fades the handle out a moment later, unless it is being dragged. */
    public void hideHandle() {
        if (handle.isSelected()) {
            return;
        }
        handleHideHandler.removeCallbacksAndMessages(null);
        handleHideHandler.postDelayed(() -> handle.animate().alpha(0f).start(), HIDE_DELAY_MS);
    }

    public void updateBubbleText(String text) {
        bubble.setText(text);
        bubble.setAlpha(1f);
        if (isHorizontal) {
            bubble.setX(Math.max(0f, Math.min(handle.getX(), getWidth() - bubble.getWidth())));
        } else {
            bubble.setY(handle.getY());
        }
    }

    public void setBubbleText(String text) {
        updateBubbleText(text);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isScrollingEnabled || recyclerView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handle.setSelected(true);
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(false);
                }
                showHandle();
                scrollToTouch(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollToTouch(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handle.setSelected(false);
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(true);
                }
                hideHandle();
                bubbleHideHandler.removeCallbacksAndMessages(null);
                bubbleHideHandler.postDelayed(this::hideBubble, HIDE_DELAY_MS);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Scrolls the list to the share of its length that the touch marks on the scroller. */
    private void scrollToTouch(MotionEvent event) {
        float share;
        if (isHorizontal) {
            share = getValueInRange((int) (event.getX() - handle.getWidth() / 2f), 0, getWidth() - handle.getWidth()) / Math.max(1, getWidth() - handle.getWidth());
            recyclerView.scrollBy(Math.round(share * recyclerScrollableWidth) - currScrollX, 0);
        } else {
            share = getValueInRange((int) (event.getY() - handle.getHeight() / 2f), 0, getHeight() - handle.getHeight()) / Math.max(1, getHeight() - handle.getHeight());
            recyclerView.scrollBy(0, Math.round(share * recyclerScrollableHeight) - currScrollY);
        }
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (fastScrollCallback != null && adapter != null && adapter.getItemCount() > 0) {
            fastScrollCallback.invoke(Math.round(share * (adapter.getItemCount() - 1)));
        }
    }

    /** Fades the bubble out and empties it once it is fully faded. */
    private void hideBubble() {
        bubble.animate().alpha(0f).withEndAction(() -> {
            if (bubble.getAlpha() == 0f) {
                bubble.setText("");
            }
        });
    }
}
