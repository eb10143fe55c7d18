package app.playback;

import app.playback.p0_2;

public final class PositionDiscontinuityEvent implements o7.l_2.a_2 {
    public final int reason;

    public final p0_2.e_2 oldPosition;

    public final p0_2.e_2 newPosition;

    public PositionDiscontinuityEvent(p0_2.e_2 oldPosition, p0_2.e_2 newPosition, int reason) {
        this.reason = reason;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public void invoke(Object obj) {
        p0_2.b_2 listener = (p0_2.b_2) obj;
        int reason = this.reason;
        // Both overloads are called in this order with the same reason. A listener that implements
        // both receives two calls.
        listener.onPositionDiscontinuity(reason);
        listener.onPositionDiscontinuity(this.oldPosition, this.newPosition, reason);
    }
}
