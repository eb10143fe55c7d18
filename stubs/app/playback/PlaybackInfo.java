// Stand-in for ExoPlayer's PlaybackInfo as the app's shrunk build reaches it from outside the player's
// package (the served class is package-private): playback state, error, static metadata and parameters, read by the
// merged callbacks' player events; timeline, period id, discontinuity start position and position, read by
// TaskRunnable2's playback info update.
package app.playback;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;

public final class PlaybackInfo {
    public Timeline timeline;
    public MediaSource.MediaPeriodId periodId;
    public long discontinuityStartPositionUs;
    public long positionUs;
    public int playbackState;
    public ExoPlaybackException playbackError;
    public List<Metadata> staticMetadata;
    public PlaybackParameters playbackParameters;
}
