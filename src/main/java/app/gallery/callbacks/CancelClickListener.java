package app.gallery.callbacks;

import android.app.Activity;
import android.content.DialogInterface;

/** A dialog's Cancel: closes the dialog, and leaves the screen it was given. */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public CancelClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
