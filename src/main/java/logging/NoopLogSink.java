package logging;

import gk.b_2;

public final class NoopLogSink extends LogSink {
    public NoopLogSink() {
        super(b_2.NONE);
    }

    @Override
    public final void log(b_2 level, String message) {
    }
}
