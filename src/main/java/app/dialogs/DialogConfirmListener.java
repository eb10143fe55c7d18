/*
 * Positive-button handler for a MessageConfirmDialog: it dismisses the dialog, then reports true
 * through the owner's callback, which is cast to a one-argument function.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.internal.ads.MessageConfirmDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DialogConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final MessageConfirmDialog owner;

    public DialogConfirmListener(Dialog dialog, MessageConfirmDialog owner) {
        this.dialog = dialog;
        this.owner = owner;
    }

    public final void onClick(View view) {
        // These checks throw at once if either captured reference is null.
        Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        this.dialog.dismiss();
        ((Function1) this.owner.callback).invoke(true);
    }
}
