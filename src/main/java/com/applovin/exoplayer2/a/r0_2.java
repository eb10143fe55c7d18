/*
 * Dispatches a stored target and value by kind: DecoderCounters go to AnalyticsCollector.s, kind 1
 * makes two argument-free listener calls, and every other kind passes a wq0 value to kn.H.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.DecoderCounters;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.wq0;
import com.yandex.mobile.ads.impl.x8_2;

import com.google.android.exoplayer2.util.ListenerSet;

public final class r0_2 implements com.applovin.exoplayer2.l.ListenerSet.Event, ListenerSet.Event, r80.a_2 {
    // Selects which of the merged callback bodies this instance runs.
    public final int kind;
    public final Object target;
    public final Object value;

    public r0_2(Object target, int kind, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        r5.AnalyticsListener analyticsListener;
        switch (this.kind) {
            case 0:
                AnalyticsCollector.s((AnalyticsListener.EventTime) this.target, (DecoderCounters) this.value, (AnalyticsListener) listener);
                return;
            case 1:
                // Calls f() before i(); this branch uses neither target nor value.
                analyticsListener = (r5.AnalyticsListener) listener;
                analyticsListener.f();
                analyticsListener.i();
                return;
            // Unexpected kinds also land here, so a wrong kind shows up as a ClassCastException on
            // target or value rather than as a skipped event.
            default:
                kn.H((x8_2.a_2) this.target, (wq0) this.value, (x8_2) listener);
                return;
        }
    }
}
