package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;

import com.google.android.exoplayer2.util.ListenerSet;

public final class i_2 implements p_2.a_2, ListenerSet.Event {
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
    public final void invoke(Object obj) {
        r5.AnalyticsListener listener;
        // Kinds 0 and 1 use value; kind 2 and the default ignore it and call listener methods
        // only.
        switch (this.kind) {
            case 0:
                a_2.d0((b_2.a_2) this.target, (com.applovin.exoplayer2.g.a_2) this.value, (b_2) obj);
                return;
            case 1:
                a_2.h0((b_2.a_2) this.target, (m_2) this.value, (b_2) obj);
                return;
            case 2:
                ((r5.AnalyticsListener) obj).c0();
                return;
            default:
                // Kind 3 and any unknown kind land here: n() runs before i().
                listener = (r5.AnalyticsListener) obj;
                listener.n();
                listener.i();
                return;
        }
    }
}
