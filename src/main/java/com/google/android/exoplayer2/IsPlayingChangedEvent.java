package com.google.android.exoplayer2;

import com.google.android.exoplayer2.util.ListenerSet;

public final class IsPlayingChangedEvent implements ListenerSet.Event {
    public final Object target;

    public IsPlayingChangedEvent(Object obj) {
        this.target = obj;
    }

    /**
     * The playing flag is computed by PlaybackInfo.isPlaying() from the captured info at invoke
     * time. It is not stored.
     */
    @Override
    public void invoke(Object obj) {
        ((Player.Listener) obj).onIsPlayingChanged(((PlaybackInfo) this.target).isPlaying());
    }
}
