/*
 * The two branches differ only in the cast. Branch 0 expects an AddImageInNewFolderNewActivity and
 * any other value a ScanningActivity, and a target of the wrong type throws ClassCastException.
 * Dismissal comes first, so the dialog is closed before its activity finishes, and the pressed
 * button is ignored.
 */
package app.gallery.callbacks;

import android.content.DialogInterface;


import app.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import sas.gallery.activity.AddImageInNewFolderNewActivity;
import sas.gallery.mainduplicate.activity.scanningactivities.ScanningActivity;

/**
 * Dismisses the dialog and finishes the activity chosen by {@code actionId}.
 */
public final class FinishDialogListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final BaseActivity target;

    public FinishDialogListener(BaseActivity target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int actionId = this.actionId;
        BaseActivity target = this.target;
        switch (actionId) {
            case 0: {
                AddImageInNewFolderNewActivity activity = (AddImageInNewFolderNewActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                dialog.dismiss();
                activity.finish();
                break;
            }

            default: {
                ScanningActivity activity = (ScanningActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                dialog.dismiss();
                activity.finish();
                break;
            }
        }
    }
}
