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
        var cache = this.cache;

        synchronized (cache) {
            // The method returns -1 on every path, both when skipped and after doing the work.
            boolean closed = !(boolean) DiskLruCacheState.get(cache, "initialized");
            if (closed  || cache.getClosed$okhttp()) {
                return -1;
            }

            // A failure here sets cache.s but does not stop the next step.
            try {
                cache.trimToSize();
            } catch (IOException ignored) {
                DiskLruCacheState.set(cache, "mostRecentTrimFailed", true);
            }

            // On success cache.n is reset to 0. On failure cache.t is set and cache.l is replaced
            // with n_2.a(new nj.b_2()).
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
