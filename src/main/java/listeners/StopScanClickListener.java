package listeners;

import android.content.DialogInterface;
import android.view.View;

import app.loader.RecoverMediaTask;
import sas.gallery.R;
import sas.gallery.activity.RecoverPhotoDateWiseActivity;

/**
 * Yes of the recovery screen's "Exit Scanning" dialog (caseIndex 1, the only case): stops the
 * scan, hides its progress and goes on with the Back that asked.
 */
public final class StopScanClickListener implements DialogInterface.OnClickListener {
    public final RecoverPhotoDateWiseActivity activity;
    public final int caseIndex;

    public StopScanClickListener(RecoverPhotoDateWiseActivity activity, int caseIndex) {
        this.activity = activity;
        this.caseIndex = caseIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RecoverMediaTask task = activity.getScanTask();
        if (task != null) {
            task.repository.cancelled = true;
            task.cancel(true);
        }
        dialog.dismiss();
        activity.findViewById(R.id.lottieProgressbar).setVisibility(View.GONE);
        activity.findViewById(R.id.ll_progress).setVisibility(View.GONE);
        activity.onBackPressed();
    }
}
