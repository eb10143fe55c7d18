package cache;

import java.io.IOException;

import okhttp3.internal.cache.DiskLruCache;
import okio.ForwardingSource;
import okio.Source;

/** Reads data from a cache entry. */
public final class SnapshotSource extends ForwardingSource {
    public boolean closed;
    public final Source source;
    public final DiskLruCache cache;
    public final DiskLruCache.Entry entry;

    public SnapshotSource(Source source, DiskLruCache cache, DiskLruCache.Entry entry) {
        super(source);
        this.source = source;
        this.cache = cache;
        this.entry = entry;
    }

    @Override public final void close() throws IOException {
        super.close();
        // super.close() runs on every call, but the flag keeps the entry's lockingSourceCount from
        // being decremented twice.
        if (!closed) {
            closed = true;
            // The decrement and the check happen under the cache lock. The entry is removed only
            // when the count reaches 0 with the entry a zombie.
            synchronized (cache) {
                entry.setLockingSourceCount$okhttp(entry.getLockingSourceCount$okhttp() - 1);
                if (entry.getLockingSourceCount$okhttp() == 0 && entry.getZombie$okhttp()) {
                    cache.removeEntry$okhttp(entry);
                }
            }
        }
    }
}
