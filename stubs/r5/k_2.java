// Stand-in for ExoPlayer's analytics collector (DefaultAnalyticsCollector) as the app's shrunk build reaches into it:
// the merged lambda ActivityRunnable (kind 1) releases its listener set g through c(). The served collector keeps
// that set private; here it holds nothing.
package r5;

public class k_2 {
    public final Listeners g = new Listeners();

    public static final class Listeners {
        public void c() {
        }
    }
}
