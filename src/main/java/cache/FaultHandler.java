package cache;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.cache.DiskLruCache;

public final class FaultHandler extends Lambda implements Function1 {
    public final DiskLruCache cache;

    public FaultHandler(DiskLruCache cache) {
        super(1);
        this.cache = cache;
    }

    /**
     * Any IOException only sets hasJournalErrors and is never rethrown. An argument that is not an
     * IOException fails the cast.
     */
    @Override public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((IOException) o, "it");
        DiskLruCacheState.set(cache, "hasJournalErrors", true);

        return Unit.INSTANCE;
    }
}
