package app.config;

import com.google.android.gms.internal.ads.InstanceContext;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import state.ComponentState;

/**
 * One definition of the container: the type it gives, how it is built and how long the instance lives.
 */
public final class ComponentModule<T> {
    public final KClass<T> primaryType;
    public Function2<ComponentState, Object, T> definition;
    public ScopeType kind = ScopeType.Single;
    public final Options options = new Options();
    private T instance;

    public ComponentModule(KClass<T> primaryType) {
        this.primaryType = primaryType;
    }

    /**
     * A Factory builds a new instance on every call; Single (and Scoped, the container having only its root
     * scope) builds it once and keeps it.
     */
    public final T create(InstanceContext context) {
        if (kind == ScopeType.Factory) {
            return definition.invoke(context.scope, context.parameters);
        }
        synchronized (this) {
            if (instance == null) {
                instance = definition.invoke(context.scope, context.parameters);
            }
            return instance;
        }
    }
}
