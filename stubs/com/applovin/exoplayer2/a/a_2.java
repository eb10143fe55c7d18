// Stand-in for the AppLovin SDK's bundled player analytics collector (ad SDK, not served here): its event
// forwarding; no ads play here, so no analytics listener is told anything.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e_2;

public final class a_2 {
    public static void G(b_2.a_2 eventTime, e_2 counters, b_2 listener) {
    }
}
