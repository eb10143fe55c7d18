package cache;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.Util;
import okhttp3.internal.cache.CacheRequest;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

/** Copies what is read into the cache buffer. */
public final class CacheWritingSource implements Source {
    public boolean closed;
    public final BufferedSource source;
    public final CacheRequest editor;
    public final BufferedSink buffer;

    public CacheWritingSource(BufferedSource source, CacheRequest editor, BufferedSink buffer) {
        this.source = source;
        this.editor = editor;
        this.buffer = buffer;
    }

    @Override public final void close() throws IOException {
        // The closed flag makes editor.abort() run at most once across close and read, and only
        // when Util.discard(this, 100, MILLISECONDS) returns false.
        if (!closed && !Util.discard(this, 100, TimeUnit.MILLISECONDS)) {
            closed = true;
            editor.abort();
        }
        // The source is closed on every call, even when closed was already set.
        source.close();
    }

    @Override public final long read(Buffer sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        long bytesRead;

        // If the read fails, editor.abort() runs once and the same exception is rethrown.
        try {
            bytesRead = source.read(sink, byteCount);
        } catch (IOException e) {
            if (!closed) {
                closed = true;
                editor.abort();
            }
            throw e;
        }

        BufferedSink cacheBuffer = buffer;

        // At -1 the cache buffer is closed only once, however many more times read is called.
        if (bytesRead == -1L) {
            if (!closed) {
                closed = true;
                cacheBuffer.close();
            }
            return -1L;
        }

        // The copied range starts bytesRead before sink.size(). For example, with a size of 100
        // after a 30-byte read, it copies offset 70, length 30.
        sink.copyTo(cacheBuffer.getBuffer(), sink.size() - bytesRead, bytesRead);
        cacheBuffer.emitCompleteSegments();
        return bytesRead;
    }

    @Override public final Timeout timeout() {
        return source.timeout();
    }
}
