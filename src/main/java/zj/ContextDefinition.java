package zj;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import state.ComponentState;

/**
 * The definition of the Android Context: the application context given at start.
 */
public final class ContextDefinition extends Lambda<Context> implements Function2<ComponentState, Object, Context> {
    public final Context context;

    public ContextDefinition(Context context) {
        super(2);
        this.context = context;
    }

    @Override
    public final Context invoke(ComponentState scope, Object parameters) {
        return context;
    }
}
