// Stand-in for ExoPlayer's ExoPlayerImpl as the app's shrunk build reaches into it (the served class keeps these
// private): pending operation acks, pending discontinuity with its reason, play-when-ready change reason,
// playback info, masking window index and position, the scratch period, the media source holder snapshots
// (each with its timeline), updatePlaybackInfo.
package q5;

import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.List;

import app.playback.PlaybackInfo;

public class ExoPlayerImpl {
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int pendingPlayWhenReadyChangeReason;
    public PlaybackInfo playbackInfo = new PlaybackInfo();
    public int maskingWindowIndex;
    public long maskingWindowPositionMs;
    public final Timeline.Period period = new Timeline.Period();
    public final List<MediaSourceHolderSnapshot> mediaSourceHolderSnapshots = new ArrayList<>();

    /** Takes the new playback info (the served player also tells its listeners what changed). */
    public void updatePlaybackInfo(PlaybackInfo playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason,
            long discontinuityWindowStartPositionUs, int oldMaskingMediaItemIndex) {
        this.playbackInfo = playbackInfo;
    }

    public static final class MediaSourceHolderSnapshot {
        public Timeline timeline;
    }
}
