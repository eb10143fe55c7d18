package extension;

/**
 * A scope set declared by a module. The container supports none (ModuleLoader fails on one).
 */
public final class ModuleExtension {
}
