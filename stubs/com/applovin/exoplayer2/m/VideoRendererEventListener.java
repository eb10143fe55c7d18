// Stand-in for the AppLovin SDK's bundled player video listener (ad SDK, not served here): its event dispatcher
// and the events merged lambdas of the app's build send; no ads play here, so nobody hears them.
package com.applovin.exoplayer2.m;

import com.applovin.exoplayer2.c.DecoderReuseEvaluation;
import com.applovin.exoplayer2.Format;

public final class VideoRendererEventListener {
    public static final class EventDispatcher {
        /** Tells the listener of a new video size. */
        public static void h(EventDispatcher dispatcher, VideoSize size) {
        }

        public static void c(EventDispatcher dispatcher, Format format, DecoderReuseEvaluation evaluation) {
        }
    }
}
