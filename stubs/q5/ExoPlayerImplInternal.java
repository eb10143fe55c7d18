// Stand-in for ExoPlayer's ExoPlayerImplInternal as the app's shrunk build reaches it (the served class is
// package-private): its PlaybackInfoUpdate (playback info, operation acks, position discontinuity with its reason,
// play-when-ready change reason when it has one).
package q5;

import app.playback.PlaybackInfo;

public final class ExoPlayerImplInternal {
    public static final class PlaybackInfoUpdate {
        public PlaybackInfo playbackInfo;
        public int operationAcks;
        public boolean positionDiscontinuity;
        public int discontinuityReason;
        public boolean hasPlayWhenReadyChangeReason;
        public int playWhenReadyChangeReason;
    }
}
