package com.google.android.gms.internal.ads;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The container's scope registry: scope definitions and live scopes, by id.
 */
public final class ScopeRegistry {
    public final ConcurrentHashMap scopeDefinitions = new ConcurrentHashMap();
    public final ConcurrentHashMap scopes = new ConcurrentHashMap();

    public ScopeRegistry(int kind) {
    }
}
