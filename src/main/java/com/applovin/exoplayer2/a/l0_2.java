package com.applovin.exoplayer2.a;

import android.util.SparseArray;

import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

import r5.DefaultAnalyticsCollector;

public final class l0_2 implements com.applovin.exoplayer2.l.ListenerSet.Event, n5.a_2.a_3, ListenerSet.IterationFinishedEvent, r80.a_2 {
    // Selects which of the merged callback bodies this instance runs.
    public final int kind;
    public final Object target;
    public final Object value;

    public l0_2(Object target, int kind, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * Gathers the registered entry for each flag, in the order flags lists them, before notifying
     * the listener through onEvents().
     */
    @Override
    public final void invoke(Object listener, FlagSet flags) {
        DefaultAnalyticsCollector collector = (DefaultAnalyticsCollector) this.target;
        r5.AnalyticsListener analyticsListener = (r5.AnalyticsListener) listener;
        SparseArray<r5.AnalyticsListener.EventTime> entries = collector.eventTimes;
        // Capacity equals the flag count, so the array never grows while filling.
        SparseArray selected = new SparseArray<>(flags.size());
        for (int i = 0; i < flags.size(); i++) {
            int flag = flags.get(i);
            r5.AnalyticsListener.EventTime entry = entries.get(flag);
            // Throws NullPointerException when a flag has no entry in collector.eventTimes, so every flag
            // must already be registered.
            entry.getClass();
            selected.append(flag, entry);
        }
        analyticsListener.onEvents();
    }

    /**
     * Passes the whole Iterable to c.u and always yields null.
     */
    @Override
    public final Object a() {
        ((l5.l_2) this.target).c.u((Iterable) this.value);
        return null;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 forwards the String value to AnalyticsCollector.c; any other kind sends it to kn.g0.
        switch (this.kind) {
            case 0:
                AnalyticsCollector.c((AnalyticsListener.EventTime) this.target, (String) this.value, (AnalyticsListener) listener);
                return;
            default:
                kn.g0((x8_2.a_2) this.target, (String) this.value, (x8_2) listener);
                return;
        }
    }
}
