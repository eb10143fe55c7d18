/*
 * Packs an event time and one payload into a listener event whose kind picks one of four
 * dispatches: metadata or media-load data passed to AnalyticsCollector helpers, or direct
 * argument-free calls on an r5.AnalyticsListener.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.MediaLoadData;

import com.google.android.exoplayer2.util.ListenerSet;

public final class i_2 implements com.applovin.exoplayer2.l.ListenerSet.Event, ListenerSet.Event {
    // Selects which of the merged callback bodies this instance runs.
    public final int kind;
    public final Object target;
    public final Object value;

    public i_2(Object target, int kind, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        r5.AnalyticsListener analyticsListener;
        switch (this.kind) {
            // Kinds 0 and 1 cast value differently, to Metadata or to MediaLoadData, so a payload
            // of the wrong type for its kind fails with ClassCastException at dispatch, not at
            // construction.
            case 0:
                AnalyticsCollector.d0((AnalyticsListener.EventTime) this.target, (com.applovin.exoplayer2.g.Metadata) this.value, (AnalyticsListener) listener);
                return;
            case 1:
                AnalyticsCollector.h0((AnalyticsListener.EventTime) this.target, (MediaLoadData) this.value, (AnalyticsListener) listener);
                return;
            case 2:
                ((r5.AnalyticsListener) listener).c0();
                return;
            // Kinds other than 0, 1 and 2 land here and call n() before i().
            default:
                analyticsListener = (r5.AnalyticsListener) listener;
                analyticsListener.n();
                analyticsListener.i();
                return;
        }
    }
}
