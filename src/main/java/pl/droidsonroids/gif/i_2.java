package pl.droidsonroids.gif;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class i_2 extends Handler {
    public final WeakReference<d> a;

    public i_2(d drawable) {
        // Bound to the main looper. The weak reference lets d be collected while messages are
        // pending; those messages are then ignored.
        super(Looper.getMainLooper());
        this.a = new WeakReference<>(drawable);
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        d drawable = this.a.get();
        if (drawable == null) {
            return;
        }
        // A what of -1 invalidates. Any other value runs every listener in j and is not passed on.
        if (message.what == -1) {
            drawable.invalidateSelf();
        } else {
            for (a_2 listener : drawable.j) {
                listener.a();
            }
        }
    }
}
