/*
 * Handles the button on MainActivity's permission dialog: it closes the dialog, clears the
 * activity's reference to it, and opens this app's details screen in the system settings.
 */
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
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The field is cleared so that it no longer refers to the dismissed dialog.
        activity.permissionDialog = null;
        // The package URI carries this app's package name, which the settings action uses to pick
        // which app's details to show.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null));
        // The settings page opens in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
