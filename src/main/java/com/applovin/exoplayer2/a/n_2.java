/*
 * Adapts one target and value pair to several callbacks: an activity-created hook forwarding to
 * d.d, a listener event with four dispatches by kind, and a list builder passing the stored String
 * to po.h along with the group details. Which interface method a caller uses decides how target
 * and value are cast.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;

import com.applovin.exoplayer2.PlaybackParameters;
import com.applovin.exoplayer2.l.ListenerSet;
import com.applovin.impl.mediation.debugger.ui.a.d;
import com.applovin.impl.sdk.o;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.yandex.mobile.ads.exo.metadata.Metadata;
import com.yandex.mobile.ads.impl.h71;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.po;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.wf1;
import com.yandex.mobile.ads.impl.x8_2;

import java.util.List;

public final class n_2 implements ListenerSet.Event, com.applovin.impl.sdk.utils.b_2.a_2, of.s_2.a_2, r80.a_2, po.g_2.a_2 {
    // Selects which of the merged callback bodies this instance runs.
    public final int kind;
    public final Object target;
    public final Object value;

    public n_2(Object target, int kind, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * Ignores kind, and throws ClassCastException if the delivered activity is not of the class
     * named in the cast.
     */
    @Override
    public final void onActivityCreated(Activity activity) {
        d.d((com.applovin.impl.mediation.debugger.b.a.a_2) this.target, (o) this.value,
                (MaxDebuggerAdUnitWaterfallsListActivity) activity);
    }

    @Override
    public final void invoke(Object listener) {
        // Kinds 2 and 3 have no case, so they and any other unlisted value reach kn.Z with value
        // cast to wf1; only kind 4 goes to kn.i0.
        switch (this.kind) {
            case 0:
                AnalyticsCollector.g0((AnalyticsListener.EventTime) this.target, (PlaybackParameters) this.value, (AnalyticsListener) listener);
                return;
            case 1:
                AnalyticsCollector.x((AnalyticsListener.EventTime) this.target, (Exception) this.value, (AnalyticsListener) listener);
                return;
            case 4:
                kn.i0((x8_2.a_2) this.target, (Metadata) this.value, (x8_2) listener);
                return;
            default:
                kn.Z((x8_2.a_2) this.target, (wf1) this.value, (x8_2) listener);
                return;
        }
    }

    @Override
    public final List a(int groupIndex, h71 group, int[] support) {
        return po.h((po.c_2) this.target, (String) this.value, groupIndex, group, support);
    }
}
