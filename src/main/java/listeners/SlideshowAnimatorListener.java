/*
 * Built for each slideshow step with the pager's item at its start and the direction; it reads the
 * activity's state only when the animation ends.
 */
package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.advancehelper.views.MyViewPager;

import sas.gallery.R;
import sas.gallery.activity.ImagePreviewActivity;

/**
 * Ends the fake drag of one animated slideshow step; a pager still on startItem could not move on,
 * so the slideshow ends.
 */
public final class SlideshowAnimatorListener extends AnimatorListenerAdapter {
    private final ImagePreviewActivity activity;
    private final int startItem;
    private final boolean forward;

    public SlideshowAnimatorListener(ImagePreviewActivity activity, int startItem, boolean forward) {
        this.activity = activity;
        this.startItem = startItem;
        this.forward = forward;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        MyViewPager pager = (MyViewPager) activity.findCachedViewById(R.id.view_pager);
        // Nothing to settle once the slideshow has stopped, since stopSlideshow ends any fake drag
        // itself.
        if (pager == null || !activity.isSlideshowActive) {
            return;
        }
        pager.O = false;
        if (pager.isFakeDragging()) {
            pager.endFakeDrag();
        }
        // Example: a forward step from the last page leaves the item at startItem, so the
        // slideshow ends; a page that moved lets onPageSelected queue the next step.
        if (pager.getCurrentItem() == startItem) {
            activity.onSlideshowEnd(forward);
        }
    }
}
