package tl;

/**
 * The documents screen's name for util.StorageUtils.
 */
public final class StorageUtils extends util.StorageUtils {
}
