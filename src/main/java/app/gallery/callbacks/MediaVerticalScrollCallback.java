/*
 * Builds the bubble text for MediaActivity's vertical fast scroller from a boxed scroll position.
 * A section header at that position is skipped in favour of the next item. The text comes from the
 * adapter's getItemBubbleText, using mode and the activity's current date and time formats.
 */
package app.gallery.callbacks;

import com.advancehelper.views.FastScroller;

import app.gallery.media.MediaAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import sas.gallery.R;
import sas.gallery.activity.MediaActivity;

public final class MediaVerticalScrollCallback extends Lambda implements Function1 {
    public final MediaActivity activity;
    public final int mode;

    public MediaVerticalScrollCallback(MediaActivity mediaActivity, int mode) {
        super(1);
        this.activity = mediaActivity;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object value) {
        int position = ((Number) value).intValue();
        FastScroller fastScroller = (FastScroller) activity.findViewCached(R.id.media_vertical_fastscroller);
        MediaAdapter mediaAdapter = activity.getMediaAdapter();
        // The adapter's isSectionHeader decides the shift; for example, a header at 0 makes
        // position 0 show item 1's text.
        if (mediaAdapter.isSectionHeader(position)) {
            position++;
        }
        String dateFormat = activity.dateFormat;
        String timeFormat = activity.timeFormat;
        fastScroller.updateBubbleText(mediaAdapter.getItemBubbleText(position, mode, dateFormat, timeFormat));
        return Unit.INSTANCE;
    }
}
