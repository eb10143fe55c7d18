// Stand-in for ExoPlayer's analytics collector (DefaultAnalyticsCollector) as the app's shrunk build reaches into it:
// the merged lambda ActivityRunnable (kind 1) releases its listener set g through c(). The served collector keeps
// that set private; here it holds nothing. The merged lambda l0_2 reads its event times f.
package r5;

public class k_2 {
    public final Listeners g = new Listeners();

    /** The event times of the listener events, by event flag (none here). */
    public final android.util.SparseArray<l_2.a_2> f = new android.util.SparseArray<>();

    public static final class Listeners {
        public void c() {
        }
    }
}
