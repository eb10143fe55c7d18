package binding;

import app.config.ComponentModule;

import java.util.HashMap;
import java.util.HashSet;

import kotlin.reflect.KClass;

/**
 * The definitions of a scope, found by the type they give; those created at start wait in pendingModules.
 */
public final class BindingRegistry {
    public final HashSet<ComponentModule<?>> definitions = new HashSet<>();
    public final HashSet<ComponentModule<?>> pendingModules = new HashSet<>();
    private final HashMap<KClass<?>, ComponentModule<?>> byType = new HashMap<>();

    public final void register(ComponentModule<?> definition) {
        definitions.add(definition);
        byType.put(definition.primaryType, definition);
        if (definition.options.isCreatedAtStart) {
            pendingModules.add(definition);
        }
    }

    public final <T> ComponentModule<T> find(KClass<T> type) {
        return (ComponentModule<T>) byType.get(type);
    }
}
