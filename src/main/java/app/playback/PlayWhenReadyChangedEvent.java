package app.playback;

import app.playback.n0_2;
import app.playback.p0_2;

/**
 * Reads field l from the captured playback info when invoked, and passes it with the reason stored
 * at construction.
 */
public final class PlayWhenReadyChangedEvent implements o7.l_2.a_2 {
    public final int reason;

    public final n0_2 playbackInfo;

    public PlayWhenReadyChangedEvent(n0_2 playbackInfo, int reason) {
        this.playbackInfo = playbackInfo;
        this.reason = reason;
    }

    @Override
    public void invoke(Object obj) {
        ((p0_2.b_2) obj).onPlayWhenReadyChanged(this.playbackInfo.l, this.reason);
    }
}
