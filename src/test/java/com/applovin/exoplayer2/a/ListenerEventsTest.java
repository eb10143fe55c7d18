/*
 * Checks event classes of this package against r5.AnalyticsListener through a ListenerSet on the
 * main looper. The first test sends six events and expects the listener's methods in one fixed
 * order; the second passes l0_2 with an r5.DefaultAnalyticsCollector as the iteration-finished
 * callback and checks when onEvents is called.
 */
package com.applovin.exoplayer2.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListenerEventsTest {
    @Test
    public void analyticsEventsReachEachListenerInTheirOrder() {
        List<String> calls = new ArrayList<>();
        r5.AnalyticsListener listener = new r5.AnalyticsListener() {
            public void Y() { calls.add("Y"); }
            public void l0() { calls.add("l0"); }
            public void d() { calls.add("d"); }
            public void B() { calls.add("B"); }
            public void c0() { calls.add("c0"); }
            public void n() { calls.add("n"); }
            public void i() { calls.add("i"); }
            public void onSeekProcessed() { calls.add("seek"); }
            public void f() { calls.add("f"); }
        };
        // Events sent from the main thread run at once, so the calls are recorded without idling
        // the looper; the no-op third argument ignores the end of each iteration.
        ListenerSet<r5.AnalyticsListener> listeners = new ListenerSet<>(Looper.getMainLooper(), Clock.DEFAULT, (l, flags) -> { });
        listeners.add(listener);

        listeners.sendEvent(1, new q0_2(null, 0, 0L, 0L, 1));
        listeners.sendEvent(2, new i0_2(0, 1, null));
        listeners.sendEvent(3, new i_2(null, 2, null));
        listeners.sendEvent(4, new i_2(null, 3, null));
        listeners.sendEvent(5, new m0_2(null, 1));
        listeners.sendEvent(6, new r0_2(null, 1, null));

        // Six events give nine calls, so some events call more than one method; i appears twice
        // and Y never.
        assertEquals(Arrays.asList("l0", "d", "B", "c0", "n", "i", "seek", "f", "i"), calls);
    }

    @Test
    public void afterAnIterationTheCollectorTellsTheListenerOnlyWhenEveryEventHasItsTime() {
        int[] told = {0};
        r5.AnalyticsListener listener = new r5.AnalyticsListener() {
            public void Y() { }
            public void l0() { }
            public void d() { }
            public void B() { }
            public void c0() { }
            public void n() { }
            public void i() { }
            public void onEvents() { told[0]++; }
        };
        r5.DefaultAnalyticsCollector collector = new r5.DefaultAnalyticsCollector();
        // Only event 5 gets an event time, so event 6 below has none.
        collector.eventTimes.put(5, new r5.AnalyticsListener.EventTime());
        ListenerSet<r5.AnalyticsListener> listeners = new ListenerSet<>(Looper.getMainLooper(), Clock.DEFAULT, new l0_2(collector, 0, null));
        listeners.add(listener);

        listeners.sendEvent(5, l -> { });
        // The iteration-finished callback is delivered as a looper message, so idling the main
        // looper is what triggers it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, told[0]);
        listeners.sendEvent(6, l -> { });
        // With no event time for 6, finishing that iteration throws NullPointerException and
        // onEvents is not called again.
        assertThrows(NullPointerException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        assertEquals(1, told[0]);
    }
}
