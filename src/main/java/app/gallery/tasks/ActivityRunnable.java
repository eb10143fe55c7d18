/*
 * Dispatches on an integer kind to one action on a single target, in the same pattern as the other
 * runnables in this package. Kind 2 releases a DRM session reference at most once, and kind 3
 * quits a handler thread. Kind 5 advances the image preview slideshow by one page, either animated
 * through a ValueAnimator that drives a fake drag on the pager or by jumping straight to the next
 * page. The default kind refreshes a create-folder fragment.
 */
package app.gallery.tasks;

import android.animation.ValueAnimator;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.advancehelper.views.MyViewPager;
import exoplayer.drm.DefaultDrmSessionManager;
import exoplayer.drm.DrmSession;
import com.yandex.mobile.ads.impl.da0;

import app.folders.FolderUtilsKt;

import fragments.CreateFolderFragment;

import java.util.ArrayList;

import app.gallery.callbacks.PagerDragListener;
import listeners.SlideshowAnimatorListener;

import sas.gallery.models.MediaItem;

import kotlin.jvm.internal.Intrinsics;

import sas.gallery.R;
import sas.gallery.activity.ImagePreviewActivity;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityRunnable(final Object target, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override public final void run() {
        final int action = kind;
        final Object subject = target;
        switch (action) {
case 0:
    Intrinsics.checkNotNullParameter((Object) (QueryHolder) subject, "this$0");
    throw null;
case 1:
    final r5.DefaultAnalyticsCollector collector = (r5.DefaultAnalyticsCollector) subject;
    collector.listeners.release();
    break;
case 2:
    final DefaultDrmSessionManager.c_2 reference = (DefaultDrmSessionManager.c_2) subject;
    boolean released = reference.e;
    // Once reference.e is true, a later run skips both the session release and the removal, so
    // each reference is handled at most once.
    if (!released) {
        DrmSession session = reference.d;
        if (session != null) {
            session.b(reference.c);
        }
        reference.this$0.n.remove(reference);
        reference.e = true;
    }
    break;
case 3:
    final HandlerThread thread = (HandlerThread) subject;
    // quit() stops the thread's looper without processing messages still queued.
    thread.quit();
    break;
case 4:
    final da0 adController = (da0) subject;
    da0.d(adController);
    break;
case 5:
    final ImagePreviewActivity activity = (ImagePreviewActivity) subject;
    ArrayList<MediaItem> mediaItems = ImagePreviewActivity.mediaItems;
    Intrinsics.checkNotNullParameter((Object) activity, "this$0");
    boolean slideshowActive = activity.isSlideshowActive;
    // A run after the slideshow stopped or the activity was destroyed does nothing.
    if (!slideshowActive) {
        return;
    } else if (activity.isDestroyed()) {
        return;
    } else {
        // The slideshow_animation preference defaults to 1. A value of 0 selects the instant page
        // jump in the else branch, and any other value animates.
        if (FolderUtilsKt.getPrefs(activity).prefs.getInt("slideshow_animation", 1) != 0) {
            // XOR with true negates, so forward is true unless slideshowMoveBackwards is set.
            boolean forward = activity.slideshowMoveBackwards ^ true;
            int startItem = ((MyViewPager) activity.findCachedViewById(R.id.view_pager)).getCurrentItem();
            // The animator counts from 0 to the pager width in pixels, so its values span the
            // pager's width.
            ValueAnimator animator = ValueAnimator.ofInt(0, ((MyViewPager) activity.findCachedViewById(R.id.view_pager)).getWidth());
            animator.addListener(new SlideshowAnimatorListener(activity, startItem, forward));
            // Value 1 gets a 500 ms decelerating slide, and any other non-zero value gets 1500 ms
            // with the default interpolator.
            if (FolderUtilsKt.getPrefs(activity).prefs.getInt("slideshow_animation", 1) != 1) {
                animator.setDuration(1500L);
            } else {
                animator.setInterpolator(new DecelerateInterpolator());
                animator.setDuration(500L);
            }
            animator.addUpdateListener(new PagerDragListener(activity, forward));
            // Start a fake drag so the update listener can move the pager
            MyViewPager pager = (MyViewPager) activity.findCachedViewById(R.id.view_pager);
            if (!pager.z) {
                pager.O = true;
                // Scroll state 1 is ViewPager's dragging state, and the drag offsets are reset to
                // zero.
                pager.setScrollState(1);
                pager.E = 0.0F;
                pager.G = 0.0F;
                VelocityTracker tracker = pager.J;
                if (tracker == null) {
                    pager.J = VelocityTracker.obtain();
                } else {
                    tracker.clear();
                }
                long uptimeMillis = SystemClock.uptimeMillis();
                // Action 0 is ACTION_DOWN at position 0,0, giving the velocity tracker a starting
                // point for the drag. The event is recycled once it is recorded.
                MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 0, 0.0F, 0.0F, 0);
                pager.J.addMovement(event);
                event.recycle();
                pager.P = uptimeMillis;
            }
            animator.start();
            return;
        } else {
            boolean moveForward = activity.slideshowMoveBackwards ^ true;
            int currentItem = ((MyViewPager) activity.findCachedViewById(R.id.view_pager)).getCurrentItem();
            // Example: on item 0 moving backwards, nextItem is -1 and the slideshow ends.
            int nextItem = moveForward ? currentItem + 1 : currentItem - 1;
            if (nextItem == -1) {
                activity.onSlideshowEnd(moveForward);
                return;
            }
            androidx.viewpager.widget.PagerAdapter adapter = ((MyViewPager) activity.findCachedViewById(R.id.view_pager)).getAdapter();
            Intrinsics.checkNotNull(adapter);
            int targetItem = nextItem;
            // Example: with 5 pages and item 4 moving forward, nextItem 5 exceeds 4 and the
            // slideshow ends. Otherwise the pager jumps without smooth scrolling.
            if (targetItem <= adapter.getCount() - 1) {
                ((MyViewPager) activity.findCachedViewById(R.id.view_pager)).setCurrentItem(targetItem, false);
                return;
            } else {
                activity.onSlideshowEnd(moveForward);
                return;
            }
        }
    }
// Case 5 returns on every path, so it never falls through into this default.
default:
    final CreateFolderFragment fragment = (CreateFolderFragment) subject;
    int settingsMode = CreateFolderFragment.Settings.mode;
    Intrinsics.checkNotNullParameter((Object) fragment, "this$0");
    boolean isOpen = CreateFolderFragment.isOpen;
    fragment.update();
    break;
}
}
}
