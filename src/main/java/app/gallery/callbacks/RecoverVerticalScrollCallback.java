/*
 * Builds the bubble text for the vertical fast scroller of RecoverPhotoDateWiseActivity each time
 * a scroll position is reported. The boxed position is checked against the grid adapter's media
 * list. A SectionHeader at that index moves the lookup to the next item. The text comes from
 * formatItemDate, using mode and the activity's date and time formats.
 */
package app.gallery.callbacks;

import com.advancehelper.views.FastScroller;

import app.gallery.media.RecoverPhotoAdapter;
import sas.gallery.models.SectionHeader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import sas.gallery.R;
import sas.gallery.activity.RecoverPhotoDateWiseActivity;

public final class RecoverVerticalScrollCallback extends Lambda implements Function1 {
    public final RecoverPhotoDateWiseActivity activity;
    /**
     * Passed unchanged to formatItemDate on every invoke.
     */
    public final int mode;

    @Override
    public final Object invoke(Object value) {
        int position = ((Number) value).intValue();
        FastScroller fastScroller = (FastScroller) activity.findViewCached(R.id.media_vertical_fastscroller);
        RecoverPhotoAdapter gridAdapter = activity.getGridAdapter();
        // getOrNull returns null for an index outside media, so an out-of-range position is not
        // shifted. For example, a header at 12 makes position 12 report item 13.
        if (kotlin.collections.CollectionsKt.getOrNull(gridAdapter.media, position) instanceof SectionHeader) {
            position++;
        }
        String dateFormat = activity.dateFormat;
        String timeFormat = activity.timeFormat;
        fastScroller.updateBubbleText(gridAdapter.formatItemDate(position, mode, dateFormat, timeFormat));
        return Unit.INSTANCE;
    }

    public RecoverVerticalScrollCallback(RecoverPhotoDateWiseActivity recoverPhotoDateWiseActivity, int mode) {
        super(1);
        this.activity = recoverPhotoDateWiseActivity;
        this.mode = mode;
    }
}
