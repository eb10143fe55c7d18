// Stand-in for the Yandex ads SDK's bundled player analytics collector (ad SDK, not served here): its event
// forwarding; no ads play here, so no listener is told anything.
package com.yandex.mobile.ads.impl;

public final class kn {
    public static void H(x8_2.a_2 eventTime, wq0 value, x8_2 listener) {
    }

    public static void y(x8_2.a_2 eventTime, ym value, x8_2 listener) {
    }

    public static void g0(x8_2.a_2 eventTime, String decoderName, x8_2 listener) {
    }

    public static void i0(x8_2.a_2 eventTime, com.yandex.mobile.ads.exo.metadata.Metadata metadata, x8_2 listener) {
    }

    public static void Z(x8_2.a_2 eventTime, wf1 value, x8_2 listener) {
    }
}
