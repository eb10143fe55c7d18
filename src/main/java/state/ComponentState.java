/*
 * Holds the root scope's definitions and builds instances by class. get looks up the class in the
 * registry, then creates the instance with the host, this scope and the caller's parameters
 * function.
 */
package state;

import app.config.ComponentModule;
import app.inject.ComponentHost;

import binding.BindingRegistry;

import com.google.android.gms.internal.ads.InstanceContext;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * The container's root scope: its definitions, and instances got by class.
 */
public final class ComponentState {
    public final String id = "-Root-";
    public final boolean active = true;
    public final BindingRegistry registry = new BindingRegistry();
    public final ComponentHost scope;

    public ComponentState(ComponentHost scope) {
        this.scope = scope;
    }

    public final <T> T get(KClass<T> type, Function0<?> parameters) {
        ComponentModule<T> definition = registry.find(type);
        // A class with no registered definition fails at once instead of returning null.
        if (definition == null) {
            throw new IllegalStateException("No definition found for " + type);
        }
        return definition.create(new InstanceContext(scope, this, parameters));
    }
}
