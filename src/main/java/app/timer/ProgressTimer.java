package app.timer;

import android.animation.ValueAnimator;

/** A progress animation that ActionRunnable's default kind starts. */
public final class ProgressTimer {
    public final ValueAnimator animator;

    public ProgressTimer(ValueAnimator animator) {
        this.animator = animator;
    }
}
