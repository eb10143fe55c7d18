package sas.gallery.lock.managers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app lock's own settings: its PIN and the lock screen's preference keys, in one
 * preferences file. The type parameter names the lock screen.
 */
public class LockSettings<T extends AppLockActivity> {
    private static final String PASSCODE_KEY = "PASSCODE_PREFERENCE_KEY";
    private static final String ENABLED_KEY = "APP_LOCK_ENABLED_PREFERENCE_KEY";
    private static final String LAST_ACTIVE_KEY = "LAST_ACTIVE_MILLIS_PREFERENCE_KEY";

    /** The one instance, made by whoever enables the lock first. */
    public static LockSettings instance;

    public final SharedPreferences preferences;

    public LockSettings(Context context) {
        preferences = context.getSharedPreferences("AppLockPreferences", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPrefs() {
        return preferences;
    }

    public void enable() {
        preferences.edit().putBoolean(ENABLED_KEY, true).apply();
    }

    /** Stores the PIN the lock checks against; null removes it. */
    public void setPin(String pin) {
        if (pin == null) {
            preferences.edit().remove(PASSCODE_KEY).apply();
        } else {
            preferences.edit().putString(PASSCODE_KEY, pin).apply();
        }
    }

    public void setPasscode(String pin) {
        setPin(pin);
    }

    public boolean checkPin(String pin) {
        String stored = preferences.getString(PASSCODE_KEY, null);
        return stored != null && stored.equals(pin);
    }

    public boolean checkPasscode(String pin) {
        return checkPin(pin);
    }

    /** Ends the unlocked session once the PIN has been given. */
    public void clearSession() {
        preferences.edit().remove(LAST_ACTIVE_KEY).apply();
    }
}
