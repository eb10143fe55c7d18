package logging;

import gk.b_2;

/**
 * The container's logger: messages at or above its level are written.
 */
public abstract class LogSink {
    public final b_2 level;

    public LogSink(b_2 level) {
        this.level = level;
    }

    public abstract void log(b_2 level, String message);

    public final boolean isAt(b_2 level) {
        return this.level.compareTo(level) <= 0;
    }

    public final void debug(String message) {
        if (isAt(b_2.DEBUG)) {
            log(b_2.DEBUG, message);
        }
    }

    public final void info(String message) {
        if (isAt(b_2.INFO)) {
            log(b_2.INFO, message);
        }
    }
}
