package app.playback;

import app.playback.n0_2;
import app.playback.p0_2;

/**
 * Passes the timeline held in the captured playback info, along with the stored reason, to one
 * listener.
 */
public final class TimelineChangedEvent implements o7.l_2.a_2 {
    public final int reason;

    public final n0_2 playbackInfo;

    public TimelineChangedEvent(n0_2 playbackInfo, int reason) {
        this.playbackInfo = playbackInfo;
        this.reason = reason;
    }

    @Override
    public void invoke(Object obj) {
        ((p0_2.b_2) obj).onTimelineChanged(this.playbackInfo.a, this.reason);
    }
}
