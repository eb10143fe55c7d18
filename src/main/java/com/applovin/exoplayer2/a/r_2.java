/*
 * Handles either a listener event or a supplier call. By kind, the event forwards to
 * AnalyticsCollector.I or reports playbackParameters from a PlaybackInfo. The supplier call walks
 * the list from b.D() on an l5.n_2 and passes each entry to c.b with the constant 1.
 */
package com.applovin.exoplayer2.a;


import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

import app.playback.PlaybackInfo;

public final class r_2 implements com.applovin.exoplayer2.l.ListenerSet.Event, n5.a_2.a_3, ListenerSet.Event {
    // Selects which of the merged callback bodies this instance runs.
    public final int kind;
    public final Object target;

    public r_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 forwards to AnalyticsCollector.I; other kinds report state field playbackParameters as the
        // new playback parameters.
        switch (this.kind) {
            case 0:
                AnalyticsCollector.I((AnalyticsListener.EventTime) this.target, (AnalyticsListener) listener);
                return;
            default:
                {
                    PlaybackInfo state = (PlaybackInfo) this.target;
                    ((Player.Listener) listener).onPlaybackParametersChanged(state.playbackParameters);
                    return;
                }
        }
    }

    @Override
    public final Object a() {
        l5.n_2 initializer = (l5.n_2) this.target;
        // Runs once per entry in the order D() returns them, then returns null; an empty list
        // makes no call to c.b.
        for (f5.s_2 entry : initializer.b.D()) {
            initializer.c.b(entry, 1);
        }
        return null;
    }
}
