/*
 * Dismisses the dialog and clears MainActivity.activeDialog, so the activity stops pointing at a
 * dialog that is closed. Every button does the same.
 */
package app.gallery.callbacks;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import sas.gallery.activity.MainActivity;

public final class MainDialogDismissListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainDialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        dialog.dismiss();
        activity.activeDialog = null;
    }
}
