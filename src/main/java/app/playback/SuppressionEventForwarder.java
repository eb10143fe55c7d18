package app.playback;

import app.playback.n0_2;
import app.playback.p0_2;

public final class SuppressionEventForwarder implements o7.l_2.a_2, t5.f_2.a_2 {
    public final Object target;

    public SuppressionEventForwarder(Object obj) {
        this.target = obj;
    }

    /**
     * Returns a released buffer to the owner's pool. Before it is added to owner.b, c is set to 0
     * and e is cleared, so a reused buffer starts empty and holds no old reference.
     */
    @Override
    public void a(t5.f_2 released) {
        c7.d owner = (c7.d) this.target;
        c7.d.b_2 buffer = (c7.d.b_2) released;
        buffer.c = 0;
        buffer.e = null;
        owner.b.add(buffer);
    }

    @Override
    public void invoke(Object obj) {
        ((p0_2.b_2) obj).onPlaybackSuppressionReasonChanged(((n0_2) this.target).m);
    }
}
