// Stand-in for ExoPlayer's decoder output buffer as the app's shrunk build reaches it (the served
// DecoderOutputBuffer and its Owner under the build's package): only the merged lambda o0_2 returns one to its
// decoder.
package t5;

public abstract class DecoderOutputBuffer {
    public interface Owner {
        void releaseOutputBuffer(DecoderOutputBuffer buffer);
    }
}
