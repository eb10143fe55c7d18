package app.playback;

import app.playback.n0_2;
import app.playback.p0_2;
import app.playback.y_2;

public final class IsPlayingChangedEvent implements o7.l_2.a_2, zi.o.b_2 {
    public final Object target;

    public IsPlayingChangedEvent(Object obj) {
        this.target = obj;
    }

    /**
     * The playing flag is computed by y_2.S from the captured info at invoke time. It is not
     * stored.
     */
    @Override
    public void invoke(Object obj) {
        ((p0_2.b_2) obj).onIsPlayingChanged(y_2.S((n0_2) this.target));
    }
}
