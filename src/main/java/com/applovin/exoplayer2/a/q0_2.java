/*
 * Carries an event time, an int and two longs, and passes them to AnalyticsCollector.a0 in that
 * order. Any kind other than 0 calls l0() on an r5.AnalyticsListener without passing them.
 */
package com.applovin.exoplayer2.a;


import com.google.android.exoplayer2.util.ListenerSet;

public final class q0_2 implements com.applovin.exoplayer2.l.ListenerSet.Event, ListenerSet.Event {
    // Selects which of the merged callback bodies this instance runs.
    public final int kind;
    public final Object target;
    public final int intArg;
    public final long firstLongArg;
    public final long secondLongArg;

    /**
     * Kind comes last, after both longs; swapping firstLongArg and secondLongArg goes unnoticed
     * because both are long.
     */
    public q0_2(Object target, int intArg, long firstLongArg, long secondLongArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.intArg = intArg;
        this.firstLongArg = firstLongArg;
        this.secondLongArg = secondLongArg;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                AnalyticsCollector.a0((AnalyticsListener.EventTime) this.target, this.intArg, this.firstLongArg, this.secondLongArg, (AnalyticsListener) listener);
                return;
            default:
                ((r5.AnalyticsListener) listener).l0();
                return;
        }
    }
}
