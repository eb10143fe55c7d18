package com.applovin.exoplayer2.a;

import android.util.SparseArray;

import com.applovin.exoplayer2.l.p_2;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

import r5.k_2;

public final class l0_2 implements p_2.a_2, n5.a_2.a_3, ListenerSet.IterationFinishedEvent, r80.a_2 {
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
     * the listener through L().
     */
    @Override
    public final void invoke(Object obj, FlagSet flags) {
        k_2 collector = (k_2) this.target;
        r5.l_2 listener = (r5.l_2) obj;
        SparseArray<r5.l_2.a_2> entries = collector.f;
        // Capacity equals the flag count, so the array never grows while filling.
        SparseArray selected = new SparseArray<>(flags.size());
        for (int i = 0; i < flags.size(); i++) {
            int flag = flags.get(i);
            r5.l_2.a_2 entry = entries.get(flag);
            // Throws NullPointerException when a flag has no entry in collector.f, so every flag
            // must already be registered.
            entry.getClass();
            selected.append(flag, entry);
        }
        listener.L();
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
    public final void invoke(Object obj) {
        // Kind 0 forwards the String value to a_2.c; any other kind sends it to kn.g0.
        switch (this.kind) {
            case 0:
                a_2.c((b_2.a_2) this.target, (String) this.value, (b_2) obj);
                return;
            default:
                kn.g0((x8_2.a_2) this.target, (String) this.value, (x8_2) obj);
                return;
        }
    }
}
