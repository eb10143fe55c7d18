// Stand-in for a class of the AppLovin SDK's bundled player (ad SDK, not served here): the step that a merged
// lambda of the app's build runs on it; no ads play here, so it does nothing.
package com.applovin.exoplayer2.m.a;

public final class i_2 {
    public static void a(i_2 target) {
    }
}
