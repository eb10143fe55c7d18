package com.google.android.exoplayer2;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Reads playWhenReady from the captured playback info when invoked, and passes it with the reason stored
 * at construction.
 */
public final class PlayWhenReadyChangedEvent implements ListenerSet.Event {
    public final int reason;

    public final PlaybackInfo playbackInfo;

    public PlayWhenReadyChangedEvent(PlaybackInfo playbackInfo, int reason) {
        this.playbackInfo = playbackInfo;
        this.reason = reason;
    }

    @Override
    public void invoke(Object listener) {
        ((Player.Listener) listener).onPlayWhenReadyChanged(this.playbackInfo.playWhenReady, this.reason);
    }
}
