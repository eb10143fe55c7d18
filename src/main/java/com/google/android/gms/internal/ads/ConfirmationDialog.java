/*
 * Builds and shows an "are you sure" AlertDialog as soon as it is constructed. The No button has
 * no listener, so it only closes the dialog and the callback never runs. confirm runs the
 * callback.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.AlertDialog;

import app.gallery.callbacks.DialogActionListener;
import kotlin.jvm.functions.Function0;
import sas.gallery.R;

/** The app's confirmation dialog: confirm() confirms, runs the callback and closes the dialog. */
public final class ConfirmationDialog {
    private final Function0<?> callback;
    private final AlertDialog dialog;

    public ConfirmationDialog(Activity activity, Function0<?> callback) {
        this.callback = callback;
        this.dialog = new AlertDialog.Builder(activity, R.style.MyAlertDialogNew)
                .setMessage(R.string.are_you_sure)
                .setPositiveButton(R.string.yes, new DialogActionListener(this, 2))
                .setNegativeButton(R.string.no, null)
                .show();
    }

    public void confirm() {
        // The dialog is dismissed before the callback runs, so the callback runs with the dialog
        // already closed.
        dialog.dismiss();
        callback.invoke();
    }
}
