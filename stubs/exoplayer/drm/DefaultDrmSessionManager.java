// Stand-in for ExoPlayer's DefaultDrmSessionManager as the app's shrunk build reaches into it: the merged lambda
// ActivityRunnable (kind 2) releases a preacquired session reference (c_2: released flag e, session d, event
// dispatcher c, owner this$0 with its reference set n). The served manager keeps these private; no DRM is used.
package exoplayer.drm;

import java.util.HashSet;
import java.util.Set;

public class DefaultDrmSessionManager {
    public final Set<c_2> n = new HashSet<>();

    public static final class c_2 {
        public boolean e;
        public DrmSession d;
        public Object c;
        public DefaultDrmSessionManager this$0;
    }
}
