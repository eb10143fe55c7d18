/*
 * Implements many single-method interfaces around one kind field, which only the two validators
 * and fromBundle() consult. c() checks that a Long is non-negative, that a Double lies in 0..1 or
 * that a String is non-empty, and isValid() requires a non-empty list. fromBundle() picks one of
 * two bundle decoders. The remaining members ignore kind and do fixed work, such as building one
 * OggExtractor per call, reporting a processed seek or filtering out language-feature spans.
 */
package com.applovin.exoplayer2.a;

import android.net.Uri;
import android.os.Bundle;

import c5.h_2;

import cf.e_2;

import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.l.FlagSet;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.text.span.LanguageFeatureSpan;
import com.yandex.mobile.ads.impl.bc0;
import com.yandex.mobile.ads.impl.hu1;
import com.yandex.mobile.ads.impl.mf0;
import com.yandex.mobile.ads.impl.ut;
import com.yandex.mobile.ads.impl.v61;
import com.yandex.mobile.ads.impl.wf_2;
import com.yandex.mobile.ads.impl.yt;

import com.google.common.base.Predicate;

import java.util.List;
import java.util.Map;

import com.google.android.exoplayer2.util.ListenerSet;

import tf.b2_2;
import tf.e2_2;
import tf.f2_2;
import tf.f3_2;
import tf.g2_2;
import tf.h0_2;
import tf.h1_2;
import tf.h2_2;
import tf.j2_2;
import tf.j_2;
import tf.m2_2;
import tf.o2_2;
import tf.p1_2;
import tf.q_2;
import tf.t2_2;
import tf.x1_2;
import tf.x2_2;
import tf.z0_2;

public final class s_2 implements com.applovin.exoplayer2.l.ListenerSet.IterationFinishedEvent, com.applovin.exoplayer2.Bundleable.Creator, h_2, ListenerSet.Event,
        DrmSessionManager.DrmSessionReference, ExtractorsFactory, Predicate, cf.l_2, e_2, wf_2.a_2, yt {
    // Selects which of the merged callback bodies this instance runs.
    public final int kind;

    /**
     * Only kind is stored, so every method works from its argument and static state alone.
     */
    public s_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Exception exception) {
    }

    @Override
    public final ut[] a() {
        return mf0.c();
    }

    /**
     * Each call returns a new array holding one fresh OggExtractor, so a caller may keep or change
     * it without affecting later calls.
     */
    public final Extractor[] createExtractors() {
        return new Extractor[]{new OggExtractor()};
    }

    /**
     * Kinds 8, 9, 10, 15, 21 and 24 expect a Long, 22 and 25 a Double, and 16, 28 and every other
     * kind a String. A value of another type throws ClassCastException, and a null Long or Double
     * throws NullPointerException on unboxing.
     */
    @Override
    public final boolean c(Object value) {
        switch (this.kind) {
            case 8: {
                long longValue = (Long) value;
                qf.b_2<Long> constant = j_2.e_4;
                // Zero passes because 0 >= 0 is true, while -1 is rejected.
                return longValue >= 0;
            }
            case 9: {
                long longValue = (Long) value;
                qf.b_2<Long> constant = q_2.h;
                return longValue >= 0;
            }
            case 10: {
                long longValue = (Long) value;
                qf.b_2<Long> constant = h0_2.d;
                return longValue >= 0;
            }
            case 15: {
                long longValue = (Long) value;
                qf.b_2<Long> constant = h1_2.i_3;
                return longValue >= 0;
            }
            case 16: {
                String it = (String) value;
                i2.t_2 constant = p1_2.c_5;
                // The Kotlin check throws on a null String before length is read, so null is never
                // just reported invalid; an empty string returns false and one character returns
                // true.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return it.length() >= 1;
            }
            case 21: {
                long longValue = (Long) value;
                tf.k_2 constant = g2_2.N;
                return longValue >= 0;
            }
            case 22: {
                double doubleValue = (Double) value;
                tf.k_2 constant = h2_2.N;
                // Both ends are inclusive, so 0.0 and 1.0 pass while 1.01 fails; NaN fails as
                // well, because every comparison with NaN is false.
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            case 24: {
                long longValue = (Long) value;
                tf.k_2 constant = j2_2.J;
                return longValue >= 0;
            }
            case 25: {
                double doubleValue = (Double) value;
                qf.b_2<Double> constant = m2_2.h_4;
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            case 28: {
                String it = (String) value;
                tf.k_2 constant = x2_2.R;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return it.length() >= 1;
            }
            // Kinds without a case here, including those handled only by isValid(), also get this
            // String check.
            default: {
                String it = (String) value;
                tf.k_2 constant = f3_2.R;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return it.length() >= 1;
            }
        }
    }

    /**
     * Ignores uri and map and delegates, so the extractor set never depends on the stream being
     * opened.
     */
    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    /**
     * Passes this factory itself to hu1.a together with the uri and map.
     */
    @Override
    public final ut[] a(Uri uri, Map map) {
        return hu1.a(this, uri, map);
    }

    /**
     * Passes the whole FlagSet unchanged, together with the listener, to AnalyticsCollector.i0.
     */
    @Override
    public final void invoke(Object listener, FlagSet flags) {
        AnalyticsCollector.i0((AnalyticsListener) listener, flags);
    }

    @Override
    public final void invoke(Object listener) {
        ((app.playback.Player.EventListener) listener).onSeekProcessed();
    }

    /**
     * Kind 0 selects bc0.e_2.b and every other kind v61.b_2.b, so any non-zero kind uses the
     * second decoder.
     */
    @Override
    public final wf_2 fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 0:
                return bc0.e_2.b(bundle);
            default:
                return v61.b_2.b(bundle);
        }
    }

    @Override
    public final com.applovin.exoplayer2.Bundleable fromBundle_2(Bundle bundle) {
        return ad_2.b(bundle);
    }

    /**
     * Every listed kind and the default apply the same rule of size at least 1: an empty list is
     * invalid, a one-element list is valid, and a null list throws from the Kotlin check.
     */
    @Override
    public final boolean isValid(List list) {
        switch (this.kind) {
            case 11: {
                tf.k_2 constant = tf.q0_2.N;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 12: {
                tf.k_2 constant = tf.q0_2.N;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 13: {
                tf.k_2 constant = z0_2.D;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 14: {
                tf.k_2 constant = tf.a1_2.D;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 17: {
                qf.b_2<Boolean> constant = x1_2.e;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 18: {
                tf.f0_2 constant = b2_2.f_4;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 19: {
                tf.k_2 constant = e2_2.J;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 20: {
                tf.k_2 constant = f2_2.J;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 23: {
                tf.k_2 constant = j2_2.J;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 26: {
                tf.k_2 constant = o2_2.S;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            default: {
                tf.k_2 constant = t2_2.M;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
        }
    }

    @Override
    public final boolean apply(Object span) {
        // Rejects only LanguageFeatureSpan instances; null passes because instanceof is false for null.
        return !(span instanceof LanguageFeatureSpan);
    }

    @Override
    public final void release() {
    }
}
