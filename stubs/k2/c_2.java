// Stand-in for WorkManager's SettableFuture under the app's shrunk build's name (on the AbstractFuture stand-in
// a_2): l is setFuture.
package k2;

import com.google.common.util.concurrent.ListenableFuture;

public final class c_2<V> extends a_2<V> {
    /** Takes the given future's value (or the exception it failed with) once it completes, unless this one is done. */
    public boolean l(ListenableFuture<? extends V> future) {
        if (c != null) {
            return false;
        }
        future.addListener(() -> {
            try {
                c = future.get();
            } catch (Exception e) {
                c = e;
            }
        }, Runnable::run);
        return true;
    }
}
