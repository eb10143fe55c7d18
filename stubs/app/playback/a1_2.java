// Stand-in for ExoPlayer's Timeline under the app's shrunk build's names: p isEmpty, g getPeriodByUid filling a
// Period (b_2, e its position in the window in microseconds).
package app.playback;

public abstract class a1_2 {
    public abstract boolean p();

    public abstract b_2 g(Object periodUid, b_2 period);

    public static final class b_2 {
        public long e;
    }
}
