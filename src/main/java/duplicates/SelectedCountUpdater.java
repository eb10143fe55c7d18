package duplicates;

import android.app.Activity;

/**
 * The images screen's name for app.duplicates.SelectedCountUpdater.
 */
public final class SelectedCountUpdater extends app.duplicates.SelectedCountUpdater {
    public SelectedCountUpdater(Activity activity, int count) {
        super(activity, count);
    }
}
