package cache;

import java.io.IOException;

import okhttp3.internal.cache.DiskLruCache;
import okio.ForwardingSource;
import okio.Source;

/** Reads data from a cache snapshot. */
public final class SnapshotSource extends ForwardingSource {
    public boolean closed;
    public final Source source;
    public final DiskLruCache cache;
    public final DiskLruCache.Entry snapshot;

    public SnapshotSource(Source source, DiskLruCache cache, DiskLruCache.Entry snapshot) {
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
                snapshot.setLockingSourceCount$okhttp(snapshot.getLockingSourceCount$okhttp() - 1);
                if (snapshot.getLockingSourceCount$okhttp() == 0 && snapshot.getZombie$okhttp()) {
                    cache.removeEntry$okhttp(snapshot);
                }
            }
        }
    }
}
