package app.copy;

import android.os.SystemClock;

import app.handler.MainHandler;

/**
 * A timed progress: currentProgress counts the milliseconds since it started, maxProgress the
 * seconds it lasts; each tick (TaskRunnable kind 0) posts the next update (ActionRunnable kind 0)
 * until it is completed.
 */
public final class VaultItem {
    public long currentProgress;
    public long maxProgress;
    public boolean completed;
    private final long startTime = SystemClock.elapsedRealtime();

    public VaultItem(long maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void updateProgress() {
        currentProgress = SystemClock.elapsedRealtime() - startTime;
    }

    public static void tick(VaultItem item) {
        if (!item.completed) {
            MainHandler.handler.postDelayed(new ActionRunnable(item, 0), 100L);
        }
    }
}
