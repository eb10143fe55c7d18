package cache;

import java.io.IOException;

import nj.n_2;

public final class CleanupTask extends cj.a_2 {
    public final DiskLruCache cache;

    public CleanupTask(DiskLruCache cache, String name) {
        this.cache = cache;
        super(name, true);
    }

    @Override public final long a() {
        var cache = this.cache;

        synchronized (cache) {
            // The method returns -1 on every path, both when skipped and after doing the work.
            boolean closed = !cache.q;
            if (closed  || cache.r) {
                return -1;
            }

            // A failure here sets cache.s but does not stop the next step.
            try {
                cache.B();
            } catch (IOException ignored) {
                cache.s = true;
            }

            // On success cache.n is reset to 0. On failure cache.t is set and cache.l is replaced
            // with n_2.a(new nj.b_2()).
            try {
                if (cache.j()) {
                    cache.q();
                    cache.n = 0;
                }
            } catch (IOException ignored) {
                cache.t = true;
                cache.l = n_2.a(new nj.b_2());
            }

            return -1;
        }
    }
}
