package androidx.activity;

import android.content.SharedPreferences;

/**
 * The app's SharedPreferences helper (under a library package name by the obfuscator).
 */
public final class l_2 {
    private l_2() {
    }

    /** Stores value under key and applies. */
    public static void e(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
