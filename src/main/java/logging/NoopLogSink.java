/*
 * A sink at level NONE whose log drops every message.
 */
package logging;

import gk.LogLevel;

public final class NoopLogSink extends LogSink {
    public NoopLogSink() {
        super(LogLevel.NONE);
    }

    @Override
    public final void log(LogLevel level, String message) {
    }
}
