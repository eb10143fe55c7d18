// Stand-in for ExoPlayer's VideoRendererEventListener in the app's shrunk build's package (with its onVideoDisabled)
// and its EventDispatcher as the build reaches into it (the listener; the served dispatcher keeps it private).
package p7;

import com.google.android.exoplayer2.decoder.DecoderCounters;

public interface VideoRendererEventListener {
    void onVideoDisabled(DecoderCounters counters);

    final class EventDispatcher {
        public final VideoRendererEventListener listener;

        public EventDispatcher(VideoRendererEventListener listener) {
            this.listener = listener;
        }
    }
}
