// Stand-in for ExoPlayer's PlaybackInfo as the app's shrunk build reaches it from outside the player's
// package (the served class is package-private): playback state e, read by the merged lambdas' player events.
package app.playback;

public final class n0_2 {
    public int e;
}
