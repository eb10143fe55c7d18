/*
 * Lets the recover grid give section headers a full line while media items each fill one cell.
 */
package app.gallery.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import com.advancehelper.views.MyGridLayoutManager;

import app.gallery.media.RecoverPhotoAdapter;
import sas.gallery.models.SectionHeader;

/**
 * Rows holding a SectionHeader span manager.getSpanCount() columns and every other row spans one.
 */
public final class RecoverSpanSizeLookup2 extends GridLayoutManager.SpanSizeLookup {
    public final RecoverPhotoAdapter adapter;

    public final MyGridLayoutManager manager;

    public RecoverSpanSizeLookup2(RecoverPhotoAdapter recoverPhotoAdapter, MyGridLayoutManager myGridLayoutManager) {
        super();
        this.adapter = recoverPhotoAdapter;
        this.manager = myGridLayoutManager;
    }

    @Override
    public final int getSpanSize(int position) {
        RecoverPhotoAdapter recoverPhotoAdapter = adapter;
        // getOrNull keeps an out-of-range position from throwing: it spans 1, as does every
        // position when the adapter is null.
        boolean isSection = recoverPhotoAdapter != null && kotlin.collections.CollectionsKt.getOrNull(recoverPhotoAdapter.media, position) instanceof SectionHeader;

        // With 3 columns, a header spans 3, so the next item starts a new line.
        return isSection ? manager.getSpanCount() : 1;
    }
}
