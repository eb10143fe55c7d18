package app.gallery.callbacks;

import android.content.DialogInterface;

import java.util.ArrayList;

import sas.gallery.models.MediaItem;
import sas.gallery.activity.RecoverPhotoNewActivity;

/**
 * Dialog button handler that only dismisses the dialog and leaves the recover screen open.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ArrayList<MediaItem> items = RecoverPhotoNewActivity.recoveredMedia;
        dialogInterface.dismiss();
    }
}
