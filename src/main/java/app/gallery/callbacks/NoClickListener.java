package app.gallery.callbacks;

import android.content.DialogInterface;

/** A dialog's No: closes the dialog. */
public final class NoClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
