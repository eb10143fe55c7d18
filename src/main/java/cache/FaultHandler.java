package cache;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.Util;
import okhttp3.internal.cache.DiskLruCache;

public final class FaultHandler extends Lambda implements Function1 {
    public final DiskLruCache cache;

    public FaultHandler(DiskLruCache cache) {
        super(1);
        this.cache = cache;
    }

    /**
     * Any IOException only sets cache.o and is never rethrown. An argument that is not an
     * IOException fails the cast.
     */
    @Override public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((IOException) o, "it");
        var cache = this.cache;
        byte[] bytes = Util.EMPTY_BYTE_ARRAY;
        DiskLruCacheState.set(cache, "hasJournalErrors", true);

        return Unit.INSTANCE;
    }
}
