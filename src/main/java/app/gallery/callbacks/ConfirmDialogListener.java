/*
 * Handles a dialog button press in one of two ways, chosen by actionId. For 0 it sends the user
 * from a RecoverPhotoNewActivity to the system app-details settings page. For any other value it
 * reports false through a ResultCallbackHolder's callback. The target must be the type its branch
 * casts to.
 */
package app.gallery.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;


import app.dialogs.ResultCallbackHolder;
import kotlin.jvm.internal.Intrinsics;
import sas.gallery.activity.RecoverPhotoNewActivity;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final Object target;

    public ConfirmDialogListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int actionId = this.actionId;
        Object target = this.target;
        switch (actionId) {
            case 0: {
                RecoverPhotoNewActivity activity = (RecoverPhotoNewActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                dialog.dismiss();
                // The flag is raised before startActivity, so it is already true when the activity
                // is paused for the settings page.
                activity.openedSettings = true;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
            }

            default: {
                ResultCallbackHolder holder = (ResultCallbackHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Boolean.FALSE goes to the callback whichever button was pressed, and this branch
                // does not dismiss the dialog.
                holder.callback.invoke(Boolean.FALSE);
                break;
            }
        }
    }
}
