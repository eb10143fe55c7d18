/*
 * Sets the vertical fast scroller's bubble text for a scrolled-to position, reading the
 * RecoverPhotoAdapter currently attached to the media grid. A SectionHeader at that position is
 * replaced by the next position, so a header at 7 is labelled from the item at 8. Formatting uses
 * the stored sorting and the activity's date and time formats.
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

public final class RecoverVerticalScrollerUpdater extends Lambda implements Function1 {
    public final int sorting;

    public final RecoverPhotoNewActivity activity;

    public RecoverVerticalScrollerUpdater(RecoverPhotoNewActivity recoverPhotoNewActivity, int sorting) {
        super(1);
        this.activity = recoverPhotoNewActivity;
        this.sorting = sorting;
    }

    @Override
    public final Object invoke(Object it) {
        int pos =	((Number) it).intValue();
        RecoverPhotoNewActivity recoverPhotoNewActivity = activity;

        final FastScroller fastScroller = (FastScroller) recoverPhotoNewActivity.findCachedView(R.id.media_vertical_fastscroller);
        RecyclerView.Adapter adapter = ((MyRecyclerView) recoverPhotoNewActivity.findCachedView(R.id.media_grid)).getAdapter();
        // A missing adapter or one of another type becomes null and makes the check below throw.
        RecoverPhotoAdapter recoverPhotoAdapter = adapter instanceof RecoverPhotoAdapter ? (RecoverPhotoAdapter) adapter : null;
        Intrinsics.checkNotNull(recoverPhotoAdapter);
        // An index outside the media list gives null from getOrNull and is passed on unchanged.
        int effectivePosition = kotlin.collections.CollectionsKt.getOrNull(recoverPhotoAdapter.media, pos) instanceof SectionHeader ? (pos + 1) : pos;

        fastScroller.setBubbleText(recoverPhotoAdapter.formatItemDate(effectivePosition, sorting, recoverPhotoNewActivity.dateFormat, recoverPhotoNewActivity.timeFormat));
        return Unit.INSTANCE;
    }
}
