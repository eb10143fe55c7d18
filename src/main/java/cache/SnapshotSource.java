package cache;

import java.io.IOException;

import nj.z;

/** Reads data from a cache snapshot. */
public final class SnapshotSource extends nj.i_2 {
    public boolean closed;
    public final z source;
    public final DiskLruCache cache;
    public final DiskLruCache.Entry snapshot;

    public SnapshotSource(z source, DiskLruCache cache, DiskLruCache.Entry snapshot) {
        super(source);
        this.source = source;
        this.cache = cache;
        this.snapshot = snapshot;
    }

    @Override public final void close() throws IOException {
        super.close();
        // super.close() runs on every call, but the flag keeps snapshot.h from being decremented
        // twice.
        if (!closed) {
            closed = true;
            var cache = this.cache;
            var snapshot = this.snapshot;

            // The decrement and the check happen under the cache lock. cache.A runs only when the
            // count reaches 0 with snapshot.f set.
            synchronized (cache) {
                if (--snapshot.h == 0 && snapshot.f) {
                    cache.A(snapshot);
                }
            }
        }
    }
}
