package module;

import app.config.ComponentModule;

import extension.ModuleExtension;

import java.util.ArrayList;

/**
 * A module: the definitions it declares, and its scope sets (extensions).
 */
public final class ModuleDescriptor {
    public final ArrayList<ComponentModule<?>> modules = new ArrayList<>();
    public final ArrayList<ModuleExtension> extensions = new ArrayList<>();
}
