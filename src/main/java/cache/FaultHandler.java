package cache;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class FaultHandler extends Lambda implements Function1 {
    public final DiskLruCache cache;

    public FaultHandler(DiskLruCache cache) {
        this.cache = cache;
        super(1);
    }

    /**
     * Any IOException only sets cache.o and is never rethrown. An argument that is not an
     * IOException fails the cast.
     */
    @Override public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((IOException) o, "it");
        var cache = this.cache;
        byte[] bytes = aj.b_2.a;
        cache.o = true;

        return Unit.INSTANCE;
    }
}
