/*
 * Handles the positive button of a HiddenDirectoryAlertDialog by closing that dialog and then
 * reporting true through its onResult callback.
 */
package app.dialogs;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class AlertOkListener implements DialogInterface.OnClickListener {
    public final HiddenDirectoryAlertDialog owner;

    public AlertOkListener(HiddenDirectoryAlertDialog alertDialog) {
        this.owner = alertDialog;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        // Dismissing first means the callback runs with the dialog already closed.
        this.owner.dialog.dismiss();
        this.owner.onResult.invoke(true);
    }
}
