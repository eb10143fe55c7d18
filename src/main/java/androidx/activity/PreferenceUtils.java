package androidx.activity;

import android.content.SharedPreferences;

/**
 * The app's SharedPreferences helper (under a library package name by the obfuscator).
 */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    /** Stores value under key and applies. */
    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
