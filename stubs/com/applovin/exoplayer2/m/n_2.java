// Stand-in for the AppLovin SDK's bundled player video listener (ad SDK, not served here): its event dispatcher
// and the events merged lambdas of the app's build send; no ads play here, so nobody hears them.
package com.applovin.exoplayer2.m;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.v_2;

public final class n_2 {
    public static final class a_2 {
        /** Tells the listener of a new video size. */
        public static void h(a_2 dispatcher, o size) {
        }

        public static void c(a_2 dispatcher, v_2 format, h_2 evaluation) {
        }
    }
}
