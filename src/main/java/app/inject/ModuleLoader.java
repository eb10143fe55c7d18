/*
 * Owns a ComponentHost and installs module descriptors into it. installModules makes two passes
 * over the same descriptors: one to register every ComponentModule with the host state's
 * BindingRegistry, then one to look at extensions. The iterable must therefore support being
 * iterated twice.
 */
package app.inject;

import binding.BindingRegistry;

import app.config.ComponentModule;

import extension.ModuleExtension;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import logging.LogSink;
import logging.NoopLogSink;

import module.ModuleDescriptor;

public final class ModuleLoader {
    public final ComponentHost component = new ComponentHost();
    /**
     * Static, so every loader instance shares this sink; it starts as a no-op sink.
     */
    public static LogSink logger = new NoopLogSink();

    public final void installModules(Iterable<ModuleDescriptor> modules) {
        BindingRegistry bindingRegistry = component.component.registry;
        bindingRegistry.getClass();
        Intrinsics.checkParameterIsNotNull(modules, "modules");

        // All modules are registered before any extension is looked at. A descriptor that fails
        // the second pass leaves the registrations from every descriptor in place.
        for (ModuleDescriptor descriptor : modules) {
            for (ComponentModule module : descriptor.modules) {
                bindingRegistry.register(module);
            }
        }

        component.registry.getClass();
        // Extensions are not supported: a descriptor that declares one fails here.
        for (ModuleDescriptor descriptor : modules) {
            Iterator<ModuleExtension> extensions = descriptor.extensions.iterator();
            if (extensions.hasNext()) {
                extensions.next().getClass();
                throw null;
            }
        }
    }
}
