package app.handler;

import android.os.Handler;
import android.os.Looper;

/** The main thread's Handler, shared. */
public final class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }
}
