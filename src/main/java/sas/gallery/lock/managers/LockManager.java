package sas.gallery.lock.managers;

import android.content.Context;

/**
 * Holds the app lock: null until enabled, then the one LockSettings.
 */
public class LockManager<T extends AppLockActivity> {
    private static LockManager instance;

    public static LockSettings appLock;

    public static synchronized LockManager getInstance() {
        if (instance == null) {
            instance = new LockManager<>();
        }
        return instance;
    }

    /** Enables the lock whose screen is activityClass, making its settings when there are none. */
    public void enableAppLock(Context context, Class<T> activityClass) {
        synchronized (LockManager.class) {
            if (LockSettings.instance == null) {
                LockSettings.instance = new LockSettings<T>(context);
            }
        }
        appLock = LockSettings.instance;
        appLock.enable();
    }

    public LockSettings getAppLock() {
        return appLock;
    }
}
