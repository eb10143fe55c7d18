// Stand-in for ExoPlayer's PlaybackInfo as the app's shrunk build reaches it from outside the player's
// package (the served class is package-private): playback state e, error f, static metadata j and parameters n, read by the
// merged callbacks' player events; timeline a, period id b, discontinuity start position d and position s, read by
// TaskRunnable2's playback info update.
package app.playback;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;

public final class n0_2 {
    public Timeline a;
    public MediaSource.MediaPeriodId b;
    public long d;
    public long s;
    public int e;
    public ExoPlaybackException f;
    public List<Metadata> j;
    public PlaybackParameters n;
}
