/*
 * A no-argument function that holds a loader and a module list. Invoking it passes that list to
 * installModules on the loader and returns Unit.
 */
package app.inject;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

public final class ModulesAction extends Lambda implements Function0 {
    public final ModuleLoader owner;
    public final List modules;

    public ModulesAction(ModuleLoader moduleLoader, List list) {
        super(0);
        this.owner = moduleLoader;
        this.modules = list;
    }

    @Override
    public final Object invoke() {
        owner.installModules(this.modules);
        return Unit.INSTANCE;
    }
}
