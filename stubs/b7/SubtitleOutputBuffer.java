// Stand-in for ExoPlayer's SubtitleOutputBuffer as the app's shrunk build reaches into it (time and subtitle).
package b7;

public class SubtitleOutputBuffer extends t5.DecoderOutputBuffer {
    public long timeUs;
    public Object subtitle;
}
