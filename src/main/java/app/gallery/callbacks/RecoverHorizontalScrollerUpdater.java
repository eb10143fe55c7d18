/*
 * Sets the horizontal fast scroller's bubble text for a scrolled-to position, reading the
 * RecoverPhotoAdapter currently attached to the media grid. A SectionHeader at that position is
 * replaced by the next position, so a header at 0 is labelled from the item at 1. The label is
 * formatted with the stored sorting and the activity's date and time formats.
 */
package app.gallery.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.advancehelper.views.FastScroller;
import com.advancehelper.views.MyRecyclerView;

import app.gallery.media.RecoverPhotoAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sas.gallery.models.SectionHeader;
import sas.gallery.R;
import sas.gallery.activity.RecoverPhotoNewActivity;

public final class RecoverHorizontalScrollerUpdater extends Lambda implements Function1 {
    public final int sorting;

    public final RecoverPhotoNewActivity activity;

    public RecoverHorizontalScrollerUpdater(RecoverPhotoNewActivity recoverPhotoNewActivity, int sorting) {
        super(1);
        this.activity = recoverPhotoNewActivity;
        this.sorting = sorting;
    }

    @Override
    public final Object invoke(Object it) {
        int itemIndex = ((Number) it).intValue();
        RecoverPhotoNewActivity recoverPhotoNewActivity = activity;

        final FastScroller fastScroller = (FastScroller) recoverPhotoNewActivity.findCachedView(R.id.media_horizontal_fastscroller);
        RecyclerView.Adapter adapter = ((MyRecyclerView) recoverPhotoNewActivity.findCachedView(R.id.media_grid)).getAdapter();
        // An adapter of any other type, or none, becomes null and makes the following check throw.
        RecoverPhotoAdapter recoverPhotoAdapter = adapter instanceof RecoverPhotoAdapter ? (RecoverPhotoAdapter) adapter : null;
        Intrinsics.checkNotNull(recoverPhotoAdapter);
        // getOrNull returns null for an index outside the media list, so such an index is passed
        // on unchanged instead of failing here.
        int effectivePosition = kotlin.collections.CollectionsKt.getOrNull(recoverPhotoAdapter.media, itemIndex) instanceof SectionHeader ? (itemIndex + 1) : itemIndex;

        fastScroller.setBubbleText(recoverPhotoAdapter.formatItemDate(effectivePosition, sorting, recoverPhotoNewActivity.dateFormat, recoverPhotoNewActivity.timeFormat));
        return Unit.INSTANCE;
    }
}
