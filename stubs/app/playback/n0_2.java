// Stand-in for ExoPlayer's PlaybackInfo as the app's shrunk build reaches it from outside the player's
// package (the served class is package-private): playback state e, error f, static metadata j and parameters n, read by the
// merged callbacks' player events.
package app.playback;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

public final class n0_2 {
    public int e;
    public ExoPlaybackException f;
    public List<Metadata> j;
    public PlaybackParameters n;
}
