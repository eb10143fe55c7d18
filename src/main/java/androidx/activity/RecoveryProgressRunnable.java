package androidx.activity;

import android.view.View;

import sas.gallery.R;
import sas.gallery.activity.RecoverPhotoDateWiseActivity;

/**
 * The app's runnable under this name; kind 3 (the only one used) runs 500 ms after the recovery
 * grid was set up: the progress area goes once no scan is showing its progress.
 */
public final class RecoveryProgressRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public RecoveryProgressRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        RecoverPhotoDateWiseActivity activity = (RecoverPhotoDateWiseActivity) target;
        if (activity.findViewById(R.id.lottieProgressbar).getVisibility() != View.VISIBLE) {
            activity.findViewById(R.id.ll_progress).setVisibility(View.GONE);
        }
    }
}
