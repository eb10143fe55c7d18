// Stand-in for ExoPlayer's SimpleSubtitleDecoder as the app's shrunk build reaches into it (see t5.SimpleDecoder).
package b7;

public class SimpleSubtitleDecoder extends t5.SimpleDecoder {
    public SimpleSubtitleDecoder(int outputBuffers) {
        super(outputBuffers);
    }
}
