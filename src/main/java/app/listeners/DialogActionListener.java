package app.listeners;

import android.content.DialogInterface;

import app.dialogs.HiddenDirectoryAlertDialog;

/** Dialog buttons by kind; kind 1: Cancel of HiddenDirectoryAlertDialog closes it, nothing is hidden or opened. */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            ((HiddenDirectoryAlertDialog) target).dialog.dismiss();
        }
    }
}
