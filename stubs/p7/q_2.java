// Stand-in for ExoPlayer's VideoRendererEventListener under the app's shrunk build's names (h: onVideoDisabled)
// and its EventDispatcher a_2 as the build reaches into it (listener b; the served dispatcher keeps it private).
package p7;

import com.google.android.exoplayer2.decoder.DecoderCounters;

public interface q_2 {
    void h(DecoderCounters counters);

    final class a_2 {
        public final q_2 b;

        public a_2(q_2 listener) {
            b = listener;
        }
    }
}
