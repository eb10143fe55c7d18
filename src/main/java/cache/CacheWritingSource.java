package cache;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import nj.a0_2;
import nj.s_2;
import nj.z;

/** Copies what is read into the cache buffer. */
public final class CacheWritingSource implements z {
    public boolean closed;
    public final nj.f_2 source;
    public final bj.c_2 editor;
    public final nj.e_2 buffer;

    public CacheWritingSource(nj.f_2 source, zi.c_2.d editor, s_2 buffer) {
        this.source = source;
        this.editor = editor;
        this.buffer = buffer;
    }

    @Override public final void close() throws IOException {
        // The closed flag makes editor.a() run at most once across close and read, and only when
        // aj.b_2.h(this, MILLISECONDS) returns false.
        if (!closed && !aj.b_2.h(this, TimeUnit.MILLISECONDS)) {
            closed = true;
            editor.a();
        }
        // The source is closed on every call, even when closed was already set.
        source.close();
    }

    @Override public final long read(nj.c_2 sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        long bytesRead;

        // If the read fails, editor.a() runs once and the same exception is rethrown.
        try {
            bytesRead = source.read(sink, byteCount);
        } catch (IOException e) {
            if (!closed) {
                closed = true;
                editor.a();
            }
            throw e;
        }

        nj.e_2 cacheBuffer = buffer;

        // At -1 the cache buffer is closed only once, however many more times read is called.
        if (bytesRead == -1L) {
            if (!closed) {
                closed = true;
                cacheBuffer.close();
            }
            return -1L;
        }

        // The copied range starts bytesRead before sink.d. For example, with sink.d at 100 after a
        // 30-byte read, it copies offset 70, length 30.
        sink.h(cacheBuffer.r(), sink.d - bytesRead, bytesRead);
        cacheBuffer.F();
        return bytesRead;
    }

    @Override public final a0_2 timeout() {
        return source.timeout();
    }
}
