// Stand-in for the AppLovin SDK's bundled player video listener (ad SDK, not served here): its event dispatcher
// and the format-changed event a merged lambda of the app's build sends; no ads play here, so nobody hears it.
package com.applovin.exoplayer2.m;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.v_2;

public final class n_2 {
    public static final class a_2 {
        public static void c(a_2 dispatcher, v_2 format, h_2 evaluation) {
        }
    }
}
