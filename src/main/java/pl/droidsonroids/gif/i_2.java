package pl.droidsonroids.gif;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class i_2 extends Handler {
    public final WeakReference<GifDrawable> drawableRef;

    public i_2(GifDrawable drawable) {
        // Bound to the main looper. The weak reference lets the drawable be collected while messages are
        // pending; those messages are then ignored.
        super(Looper.getMainLooper());
        this.drawableRef = new WeakReference<>(drawable);
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        GifDrawable drawable = this.drawableRef.get();
        if (drawable == null) {
            return;
        }
        // A what of -1 invalidates. Any other value runs every listener with it as the loop number.
        if (message.what == -1) {
            drawable.invalidateSelf();
        } else {
            for (AnimationListener listener : drawable.mListeners) {
                listener.onAnimationCompleted(message.what);
            }
        }
    }
}
