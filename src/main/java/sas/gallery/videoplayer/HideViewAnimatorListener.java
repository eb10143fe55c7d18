/*
 * Finishes a hide animation for the view held by a VideoPlayerActivity.HideViewTask, removing the
 * view from layout and clearing the shared hideAnimationRunning flag.
 */
package sas.gallery.videoplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideViewAnimatorListener extends AnimatorListenerAdapter {
    public final VideoPlayerActivity.HideViewTask task;

    public HideViewAnimatorListener(VideoPlayerActivity.HideViewTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Alpha goes back to 1 so the view is opaque when shown again.
        this.task.view.setVisibility(View.GONE);
        this.task.view.setAlpha(1.0f);
        // Cleared only here, so the flag stays set for the whole animation.
        VideoPlayerActivity.hideAnimationRunning = false;
    }
}
