// Stand-in for ExoPlayer's SimpleSubtitleDecoder as the app's shrunk build reaches into it (see t5.g_2).
package b7;

public class b_2 extends t5.g_2 {
    public b_2(int outputBuffers) {
        super(outputBuffers);
    }
}
