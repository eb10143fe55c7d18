package app.gallery.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import sas.gallery.activity.MainActivity;

public final class MainPermissionDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainPermissionDialogListener(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    // Opens this app's system settings page.
    @Override
    public final void onClick(DialogInterface dialotInterface, int i) {
        // The dialog is dismissed and the field cleared before leaving, so the activity keeps no
        // closed dialog.
        dialotInterface.dismiss();
        activity.permissionDialog = null;
        Intent candidate_intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null));
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, so the settings page opens in its own task.
        candidate_intent.addFlags(268435456);
        activity.startActivity(candidate_intent);
    }
}
