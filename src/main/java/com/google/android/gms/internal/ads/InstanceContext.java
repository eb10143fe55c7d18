package com.google.android.gms.internal.ads;

import app.inject.ComponentHost;

import kotlin.jvm.functions.Function0;

import state.ComponentState;

/**
 * What a definition is built with: the container, the scope, and the parameters given to the get.
 */
public final class InstanceContext {
    public final ComponentHost koin;
    public final ComponentState scope;
    public final Object parameters;

    public InstanceContext(ComponentHost koin, ComponentState scope, Function0<?> parameters) {
        this.koin = koin;
        this.scope = scope;
        this.parameters = parameters != null ? parameters.invoke() : null;
    }
}
