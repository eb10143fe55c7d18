package app.gallery.callbacks;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** The permission dialog's OK: closes it and opens the app's page of the system settings. */
public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    /** caseIndex 0, the recovery screen's permission dialog, is the only case. */
    public OpenSettingsClickListener(Activity activity, int caseIndex) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
