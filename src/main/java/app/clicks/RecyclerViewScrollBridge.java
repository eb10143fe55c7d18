/*
 * Bridge that lets MyRecyclerView.ScrollBridge callers read the view's scrollOffset and read or
 * write its scrollProgress field directly. onScrollEnd only dereferences the view and changes no
 * state.
 */
package app.clicks;

import com.advancehelper.views.MyRecyclerView;

public final class RecyclerViewScrollBridge implements MyRecyclerView.ScrollBridge {
    public final MyRecyclerView recyclerView;

    public RecyclerViewScrollBridge(MyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollEnd() {
        recyclerView.getClass();
    }

    @Override
    public long getScrollOffset() {
        return recyclerView.scrollOffset;
    }

    @Override
    public void setScrollProgress(float progress) {
        recyclerView.scrollProgress = progress;
    }

    @Override
    public float getScrollProgress() {
        return recyclerView.scrollProgress;
    }
}
