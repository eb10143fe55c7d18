package sas.gallery.videoplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class HideViewAnimatorListener extends AnimatorListenerAdapter {
    public final VideoPlayerActivity.HideViewTask owner;

    public HideViewAnimatorListener(VideoPlayerActivity.HideViewTask task) {
        this.owner = task;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // 8 is View.GONE. Alpha goes back to 1 so the view is opaque when shown again.
        this.owner.val$a.setVisibility(8);
        this.owner.val$a.setAlpha(1.0f);
        VideoPlayerActivity.hideAnimationRunning = false;
    }
}
