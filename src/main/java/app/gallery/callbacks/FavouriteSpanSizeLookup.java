/*
 * Lets the favourites grid give section rows a full line while media items each fill one cell.
 */
package app.gallery.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import com.advancehelper.views.MyGridLayoutManager;

import app.gallery.media.MediaAdapter;

/**
 * Section rows span manager.getSpanCount() columns and every other row spans one.
 */
public final class FavouriteSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final MediaAdapter adapter;

    public final MyGridLayoutManager manager;

    public FavouriteSpanSizeLookup(MediaAdapter mediaAdapter, MyGridLayoutManager myGridLayoutManager) {
        super();
        this.adapter = mediaAdapter;
        this.manager = myGridLayoutManager;
    }

    @Override
    public final int getSpanSize(int pos) {
        MediaAdapter mediaAdapter = adapter;
        // With no adapter, every position counts as a plain item; with 4 columns, a section at
        // position 0 spans 4 and an item at position 1 spans 1.
        boolean isSection = mediaAdapter != null && mediaAdapter.isSection(pos);

        return isSection ? manager.getSpanCount() : 1;
    }
}
