/*
 * Wraps a concurrent string-keyed map and compares, hashes and prints instances by that map's
 * contents.
 */
package app.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class Properties {
    /**
     * ConcurrentHashMap rejects null keys and values, so no entry here can be null.
     */
    public final Map<String, Object> data = new ConcurrentHashMap();

    public Properties() {
        this(null);
    }

    /**
     * The argument is ignored, so every instance starts with a new empty map.
     */
    public Properties(Object data) {
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Properties) {
                Properties properties = (Properties) obj;
                if (Intrinsics.areEqual(this.data, properties.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Map<String, Object> map = this.data;
        return map != null ? map.hashCode() : 0;
    }

    public final String toString() {
        return "Properties(data=" + this.data + ")";
    }
}
