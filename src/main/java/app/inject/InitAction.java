/*
 * A no-argument function bound to one ModuleLoader; invoking it runs dispatchEvents on that
 * loader's host and returns Unit.
 */
package app.inject;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class InitAction extends Lambda implements Function0 {
    public final ModuleLoader owner;

    public InitAction(ModuleLoader moduleLoader) {
        super(0);
        this.owner = moduleLoader;
    }

    @Override
    public final Object invoke() {
        owner.component.dispatchEvents();
        return Unit.INSTANCE;
    }
}
