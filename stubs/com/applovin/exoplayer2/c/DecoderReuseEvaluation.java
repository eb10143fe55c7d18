// Stand-in for the AppLovin SDK's bundled player decoder reuse evaluation (ad SDK, not served here).
package com.applovin.exoplayer2.c;

public final class DecoderReuseEvaluation {
}
