/*
 * Serves either as a listener event, passing an event time and DecoderCounters to
 * AnalyticsCollector.G or calling Y() on an r5.AnalyticsListener, or as a preference click
 * handler. In that role target is a PremiumPreference and value its Context. The click path checks
 * C() on the preference first, then either consumes the click or hands it to the preference's own
 * listener Q.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.content.Context;

import androidx.preference.Preference;

import com.applovin.exoplayer2.c.DecoderCounters;
import com.zipoapps.premiumhelper.ui.preferences.PremiumPreference;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class j0_2 implements com.applovin.exoplayer2.l.ListenerSet.Event, ListenerSet.Event, Preference.OnPreferenceClickListener {
    // Selects which of the merged callback bodies this instance runs.
    public final int kind;
    public final Object target;
    public final Object value;

    public j0_2(Object target, int kind, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        PremiumPreference this$0 = (PremiumPreference) this.target;
        Context context = (Context) this.value;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(preference, "preference");
        // When C() is true the click is always reported as handled, even if context is not an
        // Activity and nothing else runs.
        if (this$0.C()) {
            if (context instanceof Activity) {
                jg.PremiumHelper.y.getClass();
                jg.PremiumHelper.o(jg.PremiumHelper.a_2.a(), jg.a_2.a_3.PREFERENCE + "_" + this$0.m);
            }
            return true;
        }
        // Otherwise Q decides the result; with no listener set, false tells the framework the
        // click was not handled.
        Preference.OnPreferenceClickListener listener = this$0.Q;
        return listener != null ? listener.onPreferenceClick(preference) : false;
    }

    @Override
    public final void invoke(Object listener) {
        r5.AnalyticsListener analyticsListener;
        switch (this.kind) {
            case 0:
                AnalyticsCollector.G((AnalyticsListener.EventTime) this.target, (DecoderCounters) this.value, (AnalyticsListener) listener);
                return;
            default:
                analyticsListener = (r5.AnalyticsListener) listener;
                analyticsListener.Y();
                return;
        }
    }
}
