/*
 * Builds the bubble text for the horizontal fast scroller of AddHiddenMediaActivity each time a
 * scroll position is reported. The position arrives boxed as a Number. If the adapter item at that
 * position is a SectionHeader, the next index is used instead. The text then comes from the
 * adapter's getItemBubbleText, using the stored mode and the activity's current date and time
 * formats.
 */
package app.gallery.callbacks;

import com.advancehelper.views.FastScroller;

import app.gallery.media.MediaListPresenter;
import sas.gallery.models.SectionHeader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import sas.gallery.R;
import sas.gallery.activity.AddHiddenMediaActivity;

public final class AddHiddenHorizontalScrollCallback extends Lambda implements Function1 {
    public final AddHiddenMediaActivity activity;
    /**
     * Passed unchanged to getItemBubbleText on every invoke.
     */
    public final int mode;

    public AddHiddenHorizontalScrollCallback(AddHiddenMediaActivity addHiddenMediaActivity, int mode) {
        super(1);
        this.activity = addHiddenMediaActivity;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object value) {
        int position = ((Number) value).intValue();
        FastScroller fastScroller = (FastScroller) this.activity.findViewCached(R.id.media_horizontal_fastscroller);
        MediaListPresenter mediaAdapter = this.activity.getMediaAdapter();
        // getOrNull returns null for an index outside items, so an out-of-range position is left
        // as it is instead of throwing. For example, a header at index 0 turns position 0 into 1,
        // so the bubble describes the first real item.
        if (kotlin.collections.CollectionsKt.getOrNull(mediaAdapter.items, position) instanceof SectionHeader) {
            position++;
        }
        // The formats are read at call time, so a change made on the activity shows up on the next
        // scroll.
        String dateFormat = this.activity.dateFormat;
        String timeFormat = this.activity.timeFormat;
        fastScroller.updateBubbleText(mediaAdapter.getItemBubbleText(position, this.mode, dateFormat, timeFormat));
        return Unit.INSTANCE;
    }
}
