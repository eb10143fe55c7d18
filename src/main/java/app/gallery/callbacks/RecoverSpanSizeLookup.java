/*
 * Gives each position of the recover-photo grid its column span, by looking up the adapter's media
 * list to find section headers.
 */
package app.gallery.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import app.gallery.media.RecoverPhotoAdapter;
import sas.gallery.models.SectionHeader;
import com.advancehelper.views.MyGridLayoutManager;

public final class RecoverSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final MyGridLayoutManager layoutManager;
    public final RecoverPhotoAdapter adapter;

    public RecoverSpanSizeLookup(RecoverPhotoAdapter recoverPhotoAdapter, MyGridLayoutManager layoutManager) {
        super();
        this.adapter = recoverPhotoAdapter;
        this.layoutManager = layoutManager;
    }

    // Section headers take the whole row.
    @Override
    public final int getSpanSize(int i) {
        // getOrNull gives null for an index outside media, so such a position spans 1 instead of
        // throwing.
        RecoverPhotoAdapter adapter = this.adapter;
        // With a null adapter, every position spans 1. Only a looked-up SectionHeader gets
        // layoutManager.getSpanCount().
        if ((adapter != null && kotlin.collections.CollectionsKt.getOrNull(adapter.media, i) instanceof SectionHeader)) {
            // For example, with a span count of 3 a header fills all three columns, so the items
            // after it begin on a fresh row.
            return this.layoutManager.getSpanCount();
        }
        else {
            return 1;
        }
    }
}
