// Stand-in for ExoPlayer's SimpleDecoder as the app's shrunk build reaches into it (lock, queued input
// buffers, available output buffers with their count; the served class keeps them private).
package t5;

import java.util.ArrayDeque;

public class SimpleDecoder {
    public final Object lock = new Object();
    public final ArrayDeque<Object> queuedInputBuffers = new ArrayDeque<>();
    public final DecoderOutputBuffer[] availableOutputBuffers;
    public int availableOutputBufferCount;

    public SimpleDecoder(int outputBuffers) {
        availableOutputBuffers = new DecoderOutputBuffer[outputBuffers];
    }
}
