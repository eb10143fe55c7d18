/*
 * Wraps one target for three unrelated callbacks. The listener event goes to AnalyticsCollector.p
 * or onSeekProcessed() depending on kind, a() calls a() on field i of an l5.l_2 and returns null,
 * and onSuccess hands the task result to a Kotlin Function1.
 */
package com.applovin.exoplayer2.a;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class m0_2 implements com.applovin.exoplayer2.l.ListenerSet.Event, n5.a_2.a_3, ListenerSet.Event, OnSuccessListener {
    // Selects which of the merged callback bodies this instance runs.
    public final int kind;
    public final Object target;

    public m0_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                AnalyticsCollector.p((AnalyticsListener.EventTime) this.target, (AnalyticsListener) listener);
                return;
            default:
                ((r5.AnalyticsListener) listener).onSeekProcessed();
                return;
        }
    }

    @Override
    public final Object a() {
        ((l5.l_2) this.target).i.a();
        return null;
    }

    @Override
    public final void onSuccess(Object result) {
        kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.target;
        // The Kotlin check throws NullPointerException on a null target before the result is
        // passed on.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(result);
    }
}
