// Stand-in for ExoPlayer's decoder output buffer as the app's shrunk build reaches it (the served
// DecoderOutputBuffer and its Owner under the build's names): only the merged lambda o0_2 returns one to its
// decoder.
package t5;

public abstract class f_2 {
    public interface a_2 {
        void a(f_2 buffer);
    }
}
