/*
 * Dispatches on an integer kind to one action on a single target. Kind 0 checks its target and
 * throws, kind 1 calls a media period's maybeFinishPrepare, kind 2 schedules work on the main
 * thread, and other kinds call k() on a view.
 */
package app.gallery.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import sas.gallery.activity.MainActivity;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackRunnable(final Object target, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override public final void run() {
        final int action = kind;
        final Object subject = target;
        switch (action) {
case 0:
    Intrinsics.checkNotNullParameter((Object) (OpenHelperHolder) subject, "this$0");
    throw null;
case 1:
    // A ProgressiveMediaPeriod, a class private to its package.
    LibraryLambdas.call(subject, "maybeFinishPrepare");
    break;
case 2:
    final MainActivity activity = (MainActivity) subject;
    Intrinsics.checkNotNullParameter((Object) activity, "this$0");
    Looper mainLooper = Looper.getMainLooper();
    // The handler is bound to the main looper, so the new runnable (kind 5 on the activity) runs
    // on the main thread 500 ms later, whatever thread runs this.
    Handler handler = new Handler(mainLooper);
    Runnable delayedTask = new androidx.activity.b_2(activity, 5);
    handler.postDelayed(delayedTask, 500L);
    break;
default:
    final bm.j_2 view = (bm.j_2) subject;
    view.k();
    break;
}
}
}
