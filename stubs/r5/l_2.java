// Stand-in for the player analytics listener as the app's shrunk build calls it (ExoPlayer's AnalyticsListener,
// whose callback the build renamed Y and stripped of its arguments, so no served method matches): only the
// ad SDK's merged lambdas in com.applovin.exoplayer2.a call it.
package r5;

public interface l_2 {
    void Y();

    /** Another argument-less callback of the shrunk listener, that ForwardingCallback calls. */
    default void A() {
    }
}
