/*
 * Forwards writes, flushes and closes to a delegate sink. The first IOException sets hasErrors and
 * goes to onError. After that, every call returns without reaching the delegate.
 */
package cache;

import java.io.EOFException;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/** A sink that hands IOExceptions of the underlying sink to a callback instead of throwing them. */
public final class FaultHidingSink extends ForwardingSink {
    /**
     * Each catch sets this before calling onError and each method checks it first, so onError runs
     * at most once per sink.
     */
    public boolean hasErrors;

    public FaultHidingSink(Sink delegate, Function1<? super IOException, Unit> onError) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.onError = (Function1<IOException, Unit>) onError;
    }

    public final Function1<IOException, Unit> onError;

    @Override public final void close() {
        // After an error, close returns at once and the delegate is not closed.
        if (hasErrors) return;
        try {
            super.close();
        } catch (IOException e) {
            hasErrors=true;
            onError.invoke(e);
        }
    }

    @Override public final void flush() {
        if (hasErrors) return;
        try {
            super.flush();
        } catch (IOException e) {
            hasErrors=true;
            onError.invoke(e);
        }
    }

    @Override public final void write(Buffer source, long byteCount) throws EOFException {
        Intrinsics.checkNotNullParameter(source, "source");

        if (hasErrors) {
            // The bytes are skipped in source, so the caller sees them consumed as if they had
            // been written.
            source.skip(byteCount);
            return;
        }

        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            hasErrors = true;
            onError.invoke(e);
        }
    }
}
