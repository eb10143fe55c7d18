package cache;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import okhttp3.internal.cache.DiskLruCache;

/**
 * The cleanup task and the journal fault handler act on okhttp's DiskLruCache state, which the cache
 * keeps private to its own lambdas: this reaches the named field or method reflectively.
 */
final class DiskLruCacheState {
    private DiskLruCacheState() {
    }

    static Object get(DiskLruCache cache, String field) {
        try {
            Field f = DiskLruCache.class.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(cache);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(DiskLruCache cache, String field, Object value) {
        try {
            Field f = DiskLruCache.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(cache, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object call(DiskLruCache cache, String method) {
        try {
            Method m = DiskLruCache.class.getDeclaredMethod(method);
            m.setAccessible(true);
            return m.invoke(cache);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
