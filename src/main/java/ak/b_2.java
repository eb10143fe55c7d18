package ak;

import android.util.Log;

import logging.LogSink;

/**
 * The container's logger on Android's log.
 */
public final class b_2 extends LogSink {
    public b_2(gk.b_2 level) {
        super(level);
    }

    @Override
    public final void log(gk.b_2 level, String message) {
        if (level == gk.b_2.DEBUG) {
            Log.d("[Koin]", message);
        } else if (level == gk.b_2.INFO) {
            Log.i("[Koin]", message);
        } else {
            Log.e("[Koin]", message);
        }
    }
}
