/*
 * Tells a grid layout how many columns each position of the hidden-media list takes, by looking up
 * the adapter's items list to find section headers.
 */
package app.gallery.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import app.gallery.media.MediaListPresenter;
import sas.gallery.models.SectionHeader;
import com.advancehelper.views.MyGridLayoutManager;

public final class HiddenMediaSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final MediaListPresenter adapter;
    public final MyGridLayoutManager layoutManager;

    public HiddenMediaSpanSizeLookup(MediaListPresenter mediaListPresenter, MyGridLayoutManager layoutManager) {
        super();
        this.adapter = mediaListPresenter;
        this.layoutManager = layoutManager;
    }

    // Section headers take the whole row.
    @Override
    public final int getSpanSize(int i) {
        // getOrNull gives null for an index outside items, so such a position spans 1 instead of
        // throwing.
        MediaListPresenter adapter = this.adapter;
        // With a null adapter, every position spans 1. Only a looked-up SectionHeader gets
        // layoutManager.getSpanCount().
        if ((adapter != null && kotlin.collections.CollectionsKt.getOrNull(adapter.items, i) instanceof SectionHeader)) {
            // For example, with a span count of 4 a header fills all four columns, so the items
            // after it start on a new row.
            return this.layoutManager.getSpanCount();
        }
        return 1;
    }
}
