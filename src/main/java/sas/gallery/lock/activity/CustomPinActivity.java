package sas.gallery.lock.activity;

import sas.gallery.lock.managers.AppLockActivity;

/**
 * The app's PIN screen: AppLockActivity as it is, started with the extras type, LockType and
 * ChangePatternLock.
 */
public class CustomPinActivity extends AppLockActivity {
    @Override
    public void onPinFailure(int attempts) {
        // the keypad shake is all a failure shows
    }

    @Override
    public void onPinSuccess(int attempts) {
        // the result goes back through setResult
    }
}
