package app.player;

import android.content.DialogInterface;

/** The video player's delete dialog: Cancel only closes it. */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
