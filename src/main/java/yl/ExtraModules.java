/*
 * Exposes one shared module descriptor for the container.
 */
package yl;

import module.ModuleDescriptor;

public final class ExtraModules {
    public static final ModuleDescriptor module = new ModuleDescriptor();
}
