// Stand-in for WorkManager's AbstractFuture as the app's shrunk build reaches into it (the served class keeps
// these package-private): its value c, which is a Cancellation (b_2) once the future is cancelled.
package k2;

public abstract class a_2<V> {
    public volatile Object c;

    public boolean cancel(boolean mayInterruptIfRunning) {
        if (c != null) {
            return false;
        }
        c = new b_2();
        return true;
    }

    public static final class b_2 {
    }
}
