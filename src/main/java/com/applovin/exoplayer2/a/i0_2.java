/*
 * Holds an event time and one int, and on invoke either forwards both to AnalyticsCollector.S or,
 * for any kind other than 0, makes two argument-free calls on an r5.AnalyticsListener.
 */
package com.applovin.exoplayer2.a;


import com.google.android.exoplayer2.util.ListenerSet;

public final class i0_2 implements com.applovin.exoplayer2.l.ListenerSet.Event, ListenerSet.Event {
    // Selects which of the merged callback bodies this instance runs.
    public final int kind;
    public final Object target;
    public final int intArg;

    /**
     * The int argument comes first, before kind and target, so swapping the two int parameters
     * compiles but selects the wrong branch.
     */
    public i0_2(int intArg, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.intArg = intArg;
    }

    @Override
    public final void invoke(Object listener) {
        r5.AnalyticsListener analyticsListener;
        switch (this.kind) {
            case 0:
                AnalyticsCollector.S((AnalyticsListener.EventTime) this.target, this.intArg, (AnalyticsListener) listener);
                return;
            // Calls d() before B(), and neither call receives target or intArg.
            default:
                analyticsListener = (r5.AnalyticsListener) listener;
                analyticsListener.d();
                analyticsListener.B();
                return;
        }
    }
}
