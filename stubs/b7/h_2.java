// Stand-in for ExoPlayer's SubtitleOutputBuffer as the app's shrunk build reaches into it (time c, subtitle
// e).
package b7;

public class h_2 extends t5.f_2 {
    public long c;
    public Object e;
}
