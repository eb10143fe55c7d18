package yl;

import module.ModuleDescriptor;

/**
 * The app's modules. The picker's GalleryViewModel and models.MediaRepository are declared here when they
 * come into the build.
 */
public final class AppModules {
    public static final ModuleDescriptor module = new ModuleDescriptor();
    public static final ModuleDescriptor secondaryModule = new ModuleDescriptor();
}
