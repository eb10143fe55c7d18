package ak;

import android.util.Log;

import gk.LogLevel;

import logging.LogSink;

/**
 * The container's logger on Android's log.
 */
public final class AndroidLogSink extends LogSink {
    public AndroidLogSink(LogLevel level) {
        super(level);
    }

    @Override
    public final void log(LogLevel level, String message) {
        if (level == LogLevel.DEBUG) {
            Log.d("[Koin]", message);
        } else if (level == LogLevel.INFO) {
            Log.i("[Koin]", message);
        } else {
            Log.e("[Koin]", message);
        }
    }
}
