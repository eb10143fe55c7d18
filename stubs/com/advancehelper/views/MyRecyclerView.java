// Stand-in for the list view of the bundled helper library (com.advancehelper.views.MyRecyclerView, not
// served): a RecyclerView with the scroll state and drag-select auto-scroll fields that app/clicks reads
// (RecyclerViewScrollBridge, DelayedAction).
package com.advancehelper.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    /** Reports the scroll state of the view (app.clicks.RecyclerViewScrollBridge). */
    public interface ScrollBridge {
        void onScrollEnd();

        long getScrollOffset();

        void setScrollProgress(float progress);

        float getScrollProgress();
    }

    /** Listener of a drag selection; MediaAdapter passes none, which leaves drag selection off. */
    public interface DragListener {
    }

    public long scrollOffset;
    public float scrollProgress;

    // Auto-scroll while a drag selection touches the top or bottom edge: DelayedAction scrolls by
    // autoScrollSpeed pixels every autoScrollDelay ms through autoScrollHandler.
    public boolean shouldScrollUp;
    public boolean shouldScrollDown;
    public long autoScrollDelay = 25L;
    public int autoScrollSpeed;
    public final Handler autoScrollHandler = new Handler(Looper.getMainLooper());

    public DragListener dragListener;

    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        autoScrollSpeed = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setupDragListener(DragListener listener) {
        dragListener = listener;
    }
}
