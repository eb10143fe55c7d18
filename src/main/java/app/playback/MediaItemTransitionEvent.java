/*
 * Carries the new media item and the transition reason, both fixed at construction, and delivers
 * them unchanged to each listener through onMediaItemTransition.
 */
package app.playback;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaItemTransitionEvent implements ListenerSet.Event {
    public final MediaItem mediaItem;
    public final int reason;

    public MediaItemTransitionEvent(MediaItem mediaItem, int reason) {
        this.mediaItem = mediaItem;
        this.reason = reason;
    }

    @Override
    public void invoke(Object listener) {
        ((Player.Listener) listener).onMediaItemTransition(this.mediaItem, this.reason);
    }
}
