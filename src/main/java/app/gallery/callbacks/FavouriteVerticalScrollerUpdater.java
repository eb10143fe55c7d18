/*
 * Produces the bubble label of the vertical fast scroller for a scrolled-to position, using the
 * favourites media adapter with the stored sorting and the activity's date and time formats. A
 * section header position is moved to the item after it, so a header at 4 is labelled from
 * position 5. A null adapter makes the check throw before the label changes.
 */
package app.gallery.callbacks;

import com.advancehelper.views.FastScroller;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.gallery.media.MediaAdapter;
import sas.gallery.R;
import sas.gallery.activity.FavouriteActivity;

public final class FavouriteVerticalScrollerUpdater extends Lambda implements Function1 {
    public final int sorting;

    public final FavouriteActivity activity;

    public FavouriteVerticalScrollerUpdater(FavouriteActivity favouriteActivity, int sorting) {
        super(1);
        this.activity = favouriteActivity;
        this.sorting = sorting;
    }

    @Override
    public final Object invoke(Object it) {
        int itemIndex =	((Number) it).intValue();
        FavouriteActivity favouriteActivity = activity;

        final FastScroller fastScroller = (FastScroller) favouriteActivity.findCachedView(R.id.media_vertical_fastscroller);

        MediaAdapter mediaAdapter = favouriteActivity.getMediaAdapter();
        Intrinsics.checkNotNull(mediaAdapter);
        // Moving one step past a header takes the date of the first item under that header.
        int effectivePosition = mediaAdapter.isSection(itemIndex) ? (itemIndex + 1) : itemIndex;

        fastScroller.setBubbleText(mediaAdapter.formatItemDate(effectivePosition, sorting, favouriteActivity.dateFormat, favouriteActivity.timeFormat));
        return Unit.INSTANCE;
    }
}
