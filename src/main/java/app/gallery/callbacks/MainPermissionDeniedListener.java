/*
 * Closes the dialog, clears activeDialog, raises openedSettings, and opens the system app-details
 * page for this package in a new task. Both fields are updated before startActivity, so they
 * already hold their new values when MainActivity is paused for the settings page.
 */
package app.gallery.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import sas.gallery.activity.MainActivity;

public final class MainPermissionDeniedListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainPermissionDeniedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        dialog.dismiss();
        activity.activeDialog = null;
        activity.openedSettings = true;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
