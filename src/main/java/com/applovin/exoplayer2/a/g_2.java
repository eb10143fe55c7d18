package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.MediaItem;
import com.applovin.exoplayer2.l.ListenerSet;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;
import com.yandex.mobile.ads.impl.ym;

import l5.l_2;

/**
 * A() ignores kind and always treats target as l_2 and value as f5.s_2; only invoke branches on
 * kind.
 */
public final class g_2 implements ListenerSet.Event, n5.a_2.a_3, r80.a_2 {
    // Selects which of the merged callback bodies this instance runs.
    public final int kind;
    public final Object target;
    public final Object value;

    public g_2(Object target, int kind, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 goes to AnalyticsCollector.V; every other kind, including unknown ones, falls to kn.y and never
        // throws here.
        switch (kind) {
            case 0:
                // Casts depend on kind matching the constructor arguments; a mismatched target or
                // value throws ClassCastException at call time.
                AnalyticsCollector.V((AnalyticsListener.EventTime) this.target, (MediaItem) this.value, (AnalyticsListener) listener);
                return;
            default:
                kn.y((x8_2.a_2) this.target, (ym) this.value, (x8_2) listener);
                return;
        }
    }

    @Override
    public final Object a() {
        return ((l_2) this.target).c.a0((f5.s_2) this.value);
    }
}
