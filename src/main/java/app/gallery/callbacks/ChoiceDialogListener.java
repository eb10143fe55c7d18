/*
 * Handles a dialog button press in one of two ways, chosen by the actionId fixed at construction.
 * The target is cast to MainActivity for 0 and to ChoiceCallbackHolder for any other value, so a
 * target of the wrong type throws ClassCastException. The pressed button index is never read.
 */
package app.gallery.callbacks;

import android.app.Activity;
import android.content.DialogInterface;

import app.dialogs.ChoiceCallbackHolder;
import kotlin.jvm.internal.Intrinsics;
import sas.gallery.activity.MainActivity;

/**
 * Dialog button handler; {@code actionId} 0 finishes the main screen,
 * any other value passes "None" to the holder's callback.
 */
public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final Object target;

    public ChoiceDialogListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int actionId = this.actionId;
        Object target = this.target;
        switch (actionId) {
            case 0: {
                Activity activity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Dismissing before finish closes the dialog window before its activity goes away.
                dialog.dismiss();
                activity.finish();
                break;
            }

            default: {
                ChoiceCallbackHolder holder = (ChoiceCallbackHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "dialogInterface");
                // The dialog is not dismissed in this branch. Closing it is left to whatever the
                // callback or the dialog itself does.
                holder.callback.invoke("None");
                return;
            }
        }
    }
}
