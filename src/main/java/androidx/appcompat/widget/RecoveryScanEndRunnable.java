package androidx.appcompat.widget;

import android.view.View;

import sas.gallery.R;
import sas.gallery.activity.RecoverPhotoDateWiseActivity;

/**
 * The app's runnable under this name; kind 4 (the only one used) ends a recovery scan on the UI
 * thread: its progress is hidden.
 */
public final class RecoveryScanEndRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public RecoveryScanEndRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        RecoverPhotoDateWiseActivity activity = (RecoverPhotoDateWiseActivity) target;
        activity.findViewById(R.id.lottieProgressbar).setVisibility(View.GONE);
        activity.findViewById(R.id.ll_progress).setVisibility(View.GONE);
    }
}
