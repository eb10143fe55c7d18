/*
 * Holds one threshold and gates debug and info through isAt, so subclasses implement only log.
 */
package logging;

import gk.LogLevel;

/**
 * The container's logger: messages at or above its level are written.
 */
public abstract class LogSink {
    public final LogLevel level;

    public LogSink(LogLevel level) {
        this.level = level;
    }

    public abstract void log(LogLevel level, String message);

    public final boolean isAt(LogLevel level) {
        // Compares by enum declaration order: a message passes when its level is declared at or
        // after the sink's.
        return this.level.compareTo(level) <= 0;
    }

    public final void debug(String message) {
        if (isAt(LogLevel.DEBUG)) {
            log(LogLevel.DEBUG, message);
        }
    }

    public final void info(String message) {
        if (isAt(LogLevel.INFO)) {
            log(LogLevel.INFO, message);
        }
    }
}
