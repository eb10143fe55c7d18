// Stand-in for the AppLovin SDK's bundled player video renderer listener (ad SDK, not served here): its event
// dispatcher, which tells no one here.
package com.applovin.exoplayer2.m;

public final class n_2 {
    public static final class a_2 {
        /** Tells the listener of a new video size. */
        public static void h(a_2 dispatcher, o size) {
        }
    }
}
