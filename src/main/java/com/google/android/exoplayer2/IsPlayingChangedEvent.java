package com.google.android.exoplayer2;

import com.google.android.exoplayer2.util.ListenerSet;

public final class IsPlayingChangedEvent implements ListenerSet.Event {
    public final Object target;

    public IsPlayingChangedEvent(Object target) {
        this.target = target;
    }

    /**
     * The playing flag is computed by PlaybackInfo.isPlaying() from the captured info at invoke
     * time. It is not stored.
     */
    @Override
    public void invoke(Object listener) {
        ((Player.Listener) listener).onIsPlayingChanged(((PlaybackInfo) this.target).isPlaying());
    }
}
