package com.google.android.gms.internal.ads;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The container's scope registry: scope definitions (c) and live scopes (d), by id.
 */
public final class j21 {
    public final ConcurrentHashMap c = new ConcurrentHashMap();
    public final ConcurrentHashMap d = new ConcurrentHashMap();

    public j21(int kind) {
    }
}
