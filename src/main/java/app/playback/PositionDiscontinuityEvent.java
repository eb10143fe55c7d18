/*
 * Captures the old and new playback positions and the reason for a position jump, then replays
 * them to each listener through both onPositionDiscontinuity overloads.
 */
package app.playback;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PositionDiscontinuityEvent implements ListenerSet.Event {
    public final int reason;

    public final Player.PositionInfo oldPosition;

    public final Player.PositionInfo newPosition;

    public PositionDiscontinuityEvent(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        this.reason = reason;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public void invoke(Object listener) {
        Player.Listener playerListener = (Player.Listener) listener;
        int reason = this.reason;
        // Both overloads are called, the one-argument form first, so a listener that overrides
        // either one receives the event.
        playerListener.onPositionDiscontinuity(reason);
        playerListener.onPositionDiscontinuity(this.oldPosition, this.newPosition, reason);
    }
}
