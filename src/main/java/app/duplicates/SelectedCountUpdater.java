package app.duplicates;

import android.app.Activity;

/**
 * Shows how many files are selected in the screen's title. Post it to the main thread.
 */
public class SelectedCountUpdater implements Runnable {
    public final Activity activity;
    public final int count;

    public SelectedCountUpdater(Activity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public void run() {
        activity.setTitle(count + " Selected");
    }
}
