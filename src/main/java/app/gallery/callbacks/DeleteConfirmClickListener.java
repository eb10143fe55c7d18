/*
 * Handles a view click in one of two ways, chosen by actionId. For 0 it sends a back press to a
 * RecoverPhotoNewActivity. For any other value it asks the user of a VideoPlayerActivity to
 * confirm a deletion. In the confirmation dialog, the positive button hands off to
 * DeleteClickListener for the same player activity and the negative button to CancelClickListener.
 */
package app.gallery.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;


import app.player.CancelClickListener;
import app.player.DeleteClickListener;
import kotlin.jvm.internal.Intrinsics;
import sas.gallery.R;
import sas.gallery.activity.RecoverPhotoNewActivity;
import sas.gallery.videoplayer.VideoPlayerActivity;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final int actionId;
    public final Activity activity;

    public DeleteConfirmClickListener(Activity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        Activity target = this.activity;
        switch (actionId) {
            case 0: {
                RecoverPhotoNewActivity activity = (RecoverPhotoNewActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                break;
            }

            default: {
                VideoPlayerActivity activity = (VideoPlayerActivity) target;
                // A new dialog is built and shown on each click, with delete_query as the prompt.
                // Only the positive button goes on to delete.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.delete_query));
                builder.setPositiveButton(R.string.delete_confirmation, new DeleteClickListener(activity));
                builder.setNegativeButton(android.R.string.cancel, new CancelClickListener());
                builder.create().show();
                break;
            }


        }
    }
}
