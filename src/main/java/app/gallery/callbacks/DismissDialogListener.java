/*
 * Dismisses the dialog the button belongs to and does nothing else, whichever button was pressed.
 */
package app.gallery.callbacks;

import android.content.DialogInterface;



public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
