package happymoment;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stands in for the premium helper's "happy moment" (an interstitial or rate prompt after a success;
 * com.zipoapps premium helper, not served): shows nothing.
 */
public final class HappyMomentManager {
    private static final HappyMomentManager INSTANCE = new HappyMomentManager();

    public static HappyMomentManager getInstance() {
        return INSTANCE;
    }

    public void showHappyMoment(AppCompatActivity activity, int requestCode, int delayMillis, Runnable onDone) {
    }
}
