/*
 * Dismisses the dialog on any button press. The two actionId branches differ only in that the
 * default branch checks the dialog for null first and fails fast if it is missing.
 */
package app.gallery.callbacks;

import android.content.DialogInterface;


import kotlin.jvm.internal.Intrinsics;

public final class DismissOnlyListener implements DialogInterface.OnClickListener {
    public final int actionId;

    public DismissOnlyListener(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (actionId) {
            case 0: {
                dialog.dismiss();
                break;
            }

            default: {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                break;
            }
        }
    }
}
