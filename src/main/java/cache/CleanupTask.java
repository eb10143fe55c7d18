package cache;

import java.io.IOException;

import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.concurrent.Task;
import okio.Okio;

public final class CleanupTask extends Task {
    public final DiskLruCache cache;

    public CleanupTask(DiskLruCache cache, String name) {
        super(name, true);
        this.cache = cache;
    }

    @Override public final long runOnce() {
        synchronized (cache) {
            // The method returns -1 on every path, both when skipped and after doing the work.
            boolean closed = !(boolean) DiskLruCacheState.get(cache, "initialized");
            if (closed  || cache.getClosed$okhttp()) {
                return -1;
            }

            // A failure here sets mostRecentTrimFailed but does not stop the next step.
            try {
                cache.trimToSize();
            } catch (IOException ignored) {
                DiskLruCacheState.set(cache, "mostRecentTrimFailed", true);
            }

            // On success redundantOpCount is reset to 0. On failure mostRecentRebuildFailed is set
            // and journalWriter is replaced with a buffered blackhole sink.
            try {
                if ((boolean) DiskLruCacheState.call(cache, "journalRebuildRequired")) {
                    cache.rebuildJournal$okhttp();
                    DiskLruCacheState.set(cache, "redundantOpCount", 0);
                }
            } catch (IOException ignored) {
                DiskLruCacheState.set(cache, "mostRecentRebuildFailed", true);
                DiskLruCacheState.set(cache, "journalWriter", Okio.buffer(Okio.blackhole()));
            }

            return -1;
        }
    }
}
