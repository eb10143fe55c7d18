// Stand-in for ExoPlayer's ExoPlayerImplInternal as the app's shrunk build reaches it (the served class is
// package-private): its PlaybackInfoUpdate d (playback info b, operation acks c, position discontinuity d with its
// reason e, play-when-ready change reason g when f).
package q5;

import app.playback.PlaybackInfo;

public final class b0_2 {
    public static final class d {
        public PlaybackInfo b;
        public int c;
        public boolean d;
        public int e;
        public boolean f;
        public int g;
    }
}
