// Stand-in for ExoPlayer's SimpleDecoder as the app's shrunk build reaches into it (lock b, queued input
// buffers c, available output buffers f with their count h; the served class keeps them private).
package t5;

import java.util.ArrayDeque;

public class g_2 {
    public final Object b = new Object();
    public final ArrayDeque<Object> c = new ArrayDeque<>();
    public final f_2[] f;
    public int h;

    public g_2(int outputBuffers) {
        f = new f_2[outputBuffers];
    }
}
