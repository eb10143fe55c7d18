package utils;

/**
 * The duplicate screens' name for util.StorageUtils.
 */
public final class StorageUtils extends util.StorageUtils {
}
