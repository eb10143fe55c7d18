/*
 * Dismisses the dialog and finishes the PlaceActivity it was built with, whichever button was
 * pressed. Dismissal comes first so the dialog is closed before the activity goes.
 */
package app.gallery.callbacks;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import sas.gallery.activity.PlaceActivity;

public final class PlaceExitListener implements DialogInterface.OnClickListener {
    public final PlaceActivity activity;

    public PlaceExitListener(PlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PlaceActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        dialog.dismiss();
        activity.finish();
    }
}
