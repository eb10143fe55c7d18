// Stand-in for ExoPlayer's PlaylistTimeline under the app's shrunk build's names: the child timelines j, one per
// media source of the playlist.
package app.playback;

import android.util.Pair;

public final class r0_2 extends a1_2 {
    public final a1_2[] j;

    public r0_2(a1_2... children) {
        j = children;
    }

    @Override
    public boolean p() {
        for (a1_2 child : j) {
            if (!child.p()) {
                return false;
            }
        }
        return true;
    }

    /** A playlist period's uid pairs its child's index with the child's own period uid. */
    @Override
    public b_2 g(Object periodUid, b_2 period) {
        Pair<?, ?> uids = (Pair<?, ?>) periodUid;
        return j[(Integer) uids.first].g(uids.second, period);
    }
}
