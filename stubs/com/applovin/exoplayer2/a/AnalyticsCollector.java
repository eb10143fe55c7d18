// Stand-in for the AppLovin SDK's bundled player analytics collector (ad SDK, not served here): its event
// forwarding; no ads play here, so no analytics listener is told anything.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.DecoderCounters;

/**
 * Every method here has an empty body and returns at once, so events and arguments are dropped,
 * whereas ExoPlayer's analytics collector hands each such event on to the analytics listener it is
 * given.
 */
public final class AnalyticsCollector {
    public static void G(AnalyticsListener.EventTime eventTime, DecoderCounters counters, AnalyticsListener listener) {
    }

    public static void a0(AnalyticsListener.EventTime eventTime, int count, long first, long second, AnalyticsListener listener) {
    }

    public static void S(AnalyticsListener.EventTime eventTime, int value, AnalyticsListener listener) {
    }

    public static void d0(AnalyticsListener.EventTime eventTime, com.applovin.exoplayer2.g.Metadata metadata, AnalyticsListener listener) {
    }

    public static void h0(AnalyticsListener.EventTime eventTime, com.applovin.exoplayer2.h.MediaLoadData loadInfo, AnalyticsListener listener) {
    }

    public static void m(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
    }

    public static void P(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
    }

    public static void b0(AnalyticsCollector collector) {
    }

    public static void I(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
    }

    public static void p(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
    }

    public static void s(AnalyticsListener.EventTime eventTime, DecoderCounters counters, AnalyticsListener listener) {
    }

    public static void V(AnalyticsListener.EventTime eventTime, com.applovin.exoplayer2.MediaItem mediaItem, AnalyticsListener listener) {
    }

    public static void c(AnalyticsListener.EventTime eventTime, String decoderName, AnalyticsListener listener) {
    }

    public static void g0(AnalyticsListener.EventTime eventTime, com.applovin.exoplayer2.PlaybackParameters parameters, AnalyticsListener listener) {
    }

    public static void x(AnalyticsListener.EventTime eventTime, Exception error, AnalyticsListener listener) {
    }

    public static void i0(AnalyticsListener listener, com.applovin.exoplayer2.l.FlagSet flags) {
    }
}
