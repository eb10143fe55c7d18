/*
 * Sends onTimelineChanged to each listener, using the timeline read from the captured PlaybackInfo
 * when invoked and the reason fixed at construction.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.util.ListenerSet;

public final class TimelineChangedEvent implements ListenerSet.Event {
    public final int reason;

    public final PlaybackInfo playbackInfo;

    public TimelineChangedEvent(PlaybackInfo playbackInfo, int reason) {
        this.playbackInfo = playbackInfo;
        this.reason = reason;
    }

    @Override
    public void invoke(Object listener) {
        ((Player.Listener) listener).onTimelineChanged(this.playbackInfo.timeline, this.reason);
    }
}
