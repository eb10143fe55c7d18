/*
 * Gives each position of the media grid its column span, using MediaAdapter.isSectionHeader to
 * find headers. A header spans layoutManager.getSpanCount() columns, and every other item spans 1.
 */
package app.gallery.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import app.gallery.media.MediaAdapter;
import com.advancehelper.views.MyGridLayoutManager;

public final class MediaSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final MediaAdapter adapter;
    public final MyGridLayoutManager layoutManager;

    public MediaSpanSizeLookup(MediaAdapter mediaAdapter, MyGridLayoutManager layoutManager) {
        super();
        this.adapter = mediaAdapter;
        this.layoutManager = layoutManager;
    }

    // Section headers take the whole row.
    @Override
    public final int getSpanSize(int i) {
        MediaAdapter adapter = this.adapter;
        // A null adapter makes every position span 1, so nothing is looked up.
        if ((adapter != null && adapter.isSectionHeader(i))) {
            return this.layoutManager.getSpanCount();
        }
        else {
            return 1;
        }
    }
}
