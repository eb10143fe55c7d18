// Stand-in for ExoPlayer's analytics collector (DefaultAnalyticsCollector) as the app's shrunk build reaches into it:
// the merged lambda ActivityRunnable (kind 1) releases its listener set. The served collector keeps
// that set private; here it holds nothing. The merged lambda l0_2 reads its event times.
package r5;

public class DefaultAnalyticsCollector {
    public final Listeners listeners = new Listeners();

    /** The event times of the listener events, by event flag (none here). */
    public final android.util.SparseArray<AnalyticsListener.EventTime> eventTimes = new android.util.SparseArray<>();

    public static final class Listeners {
        public void release() {
        }
    }
}
