/*
 * Supplies the Application to the container: invoke ignores both the scope and the parameters and
 * returns the context given at construction.
 */
package zj;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import state.ComponentState;

/**
 * The definition of the Application: the application context given at start.
 */
public final class ApplicationDefinition extends Lambda<Application> implements Function2<ComponentState, Object, Application> {
    public final Context context;

    public ApplicationDefinition(Context context) {
        super(2);
        this.context = context;
    }

    @Override
    public final Application invoke(ComponentState scope, Object parameters) {
        // The cast needs an Application context; any other Context throws ClassCastException here.
        return (Application) context;
    }
}
