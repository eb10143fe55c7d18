package app.player;

import android.content.DialogInterface;

import sas.gallery.videoplayer.VideoPlayerActivity;

/** The video player's delete dialog: Delete removes the playing video's file and goes on with the playlist. */
public final class DeleteClickListener implements DialogInterface.OnClickListener {
    private final VideoPlayerActivity activity;

    public DeleteClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.deleteCurrentVideo();
    }
}
