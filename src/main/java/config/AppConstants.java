/*
 * Holds the shared log tag; the private constructor blocks instances.
 */
package config;

/** App-wide constants. */
public final class AppConstants {
    public static final String TAG = "Gallery";

    private AppConstants() {
    }
}
