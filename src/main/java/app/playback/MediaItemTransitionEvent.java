package app.playback;

import app.playback.f0_2;
import app.playback.p0_2;

/**
 * Forwards the stored media item and reason unchanged to each listener it is invoked on.
 */
public final class MediaItemTransitionEvent implements o7.l_2.a_2 {
    public final f0_2 mediaItem;
    public final int reason;

    public MediaItemTransitionEvent(f0_2 mediaItem, int reason) {
        this.mediaItem = mediaItem;
        this.reason = reason;
    }

    @Override
    public void invoke(Object obj) {
        ((p0_2.b_2) obj).onMediaItemTransition(this.mediaItem, this.reason);
    }
}
