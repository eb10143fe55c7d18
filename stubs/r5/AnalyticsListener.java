// Stand-in for the player analytics listener as the app's shrunk build calls it (ExoPlayer's AnalyticsListener,
// whose callbacks the build renamed (Y, l0, d, B, c0, n, i) and stripped of their arguments, so no served method
// matches): only the ad SDK's merged lambdas in com.applovin.exoplayer2.a call it.
package r5;

public interface AnalyticsListener {
    void Y();

    /** Another argument-less callback of the shrunk listener, that ForwardingCallback calls. */
    default void A() {
    }
    void l0();

    void d();

    void B();

    void c0();

    void n();

    void i();

    /** Callbacks of the shrunk listener that the merged lambdas m0_2 and r0_2 call. */
    default void onSeekProcessed() {
    }

    default void f() {
    }

    /** The events of one iteration, told to the listener after it (l0_2). */
    default void onEvents() {
    }

    /** An event time. */
    final class EventTime {
    }
}
