/*
 * Sends a dialog button press to one of five branches, chosen by actionId. Branch 0 and the
 * default branch each raise a flag on their activity and open the system app-details settings
 * page. Branch 1 closes a whole stack of activities. The target must be the type its branch casts
 * to, and every branch except 2 and 3 dismisses the dialog first.
 */
package app.gallery.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.internal.ads.ConfirmationDialog;


import kotlin.jvm.internal.Intrinsics;
import sas.gallery.activity.AddImageInNewFolderNewActivity;
import sas.gallery.mainduplicate.activity.scanningactivities.ScanningActivity;

/**
 * Dialog button handler shared by several screens; {@code actionId} selects the action.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final Object target;

    public DialogActionListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int actionId = this.actionId;
        Object target = this.target;
        switch (actionId) {
            case 0: {
                AddImageInNewFolderNewActivity activity = (AddImageInNewFolderNewActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                dialog.dismiss();
                // The flag is set before startActivity, so it already reads true when the activity
                // is paused for the settings page.
                activity.awaitingManageStorage = true;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null));
                // The intent opens this app's details page in a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
            }

            case 1: {
                BaseClickActivity activity = (BaseClickActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                dialog.dismiss();
                // finishAffinity finishes this activity and every activity below it in the current
                // task that shares its affinity.
                activity.finishAffinity();
                break;
            }

            // Actions 2 and 3 do the same thing; the target must be a ConfirmationDialog, or the cast throws.
            case 2: {
                ConfirmationDialog ads = (ConfirmationDialog) target;
                Intrinsics.checkNotNullParameter(ads, "this$0");
                ads.confirm();
                break;
            }

            case 3: {
                ConfirmationDialog ads = (ConfirmationDialog) target;
                Intrinsics.checkNotNullParameter(ads, "this$0");
                ads.confirm();
                break;
            }

            default: {
                ScanningActivity activity = (ScanningActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                dialog.dismiss();
                // As in branch 0, the flag is raised before the settings page starts.
                activity.openedSettings = true;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Unlike branch 0, this call asks for a result with request code 2296, so
                // ScanningActivity receives onActivityResult with that code when the user comes
                // back from settings.
                activity.startActivityForResult(intent, 2296);
                break;
            }
        }
    }
}
