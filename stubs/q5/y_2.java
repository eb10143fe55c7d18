// Stand-in for ExoPlayer's ExoPlayerImpl as the app's shrunk build reaches into it (the served class keeps these
// private): pending operation acks w, pending discontinuity y with its reason x, play-when-ready change reason z,
// playback info E, masking window index F and position G, the scratch period k, the media source holder snapshots
// l (a_2, each with its timeline b) and a0, updatePlaybackInfo.
package q5;

import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.List;

import app.playback.PlaybackInfo;

public class y_2 {
    public int w;
    public boolean y;
    public int x;
    public int z;
    public PlaybackInfo E = new PlaybackInfo();
    public int F;
    public long G;
    public final Timeline.Period k = new Timeline.Period();
    public final List<a_2> l = new ArrayList<>();

    /** Takes the new playback info (the served player also tells its listeners what changed). */
    public void a0(PlaybackInfo playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason, boolean seekProcessed,
            boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs,
            int oldMaskingMediaItemIndex) {
        E = playbackInfo;
    }

    public static final class a_2 {
        public Timeline b;
    }
}
