/*
 * Holds a target object and an integer kind; when run, it casts target to the type that kind
 * selects and performs one small deferred step on it. This lets one Runnable class be posted for
 * several unrelated actions: registering an invalidation callback, invoking callbacks, fading a
 * scroll bubble, dismissing a dialog, restyling player controls for minimal mode and fading a
 * side-scroll info view. The caller must pair each kind with a target of the matching type, or the
 * cast in run throws ClassCastException. Any kind other than 0 to 6 runs the side-scroll fade.
 */
package app.gallery.tasks;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import app.gallery.media.MediaAdapter;

import com.advancehelper.views.FastScroller;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import playback.Controls;
import widgets.TimeBar;

import sas.gallery.R;
import sas.gallery.views.MediaSideScroll;

// Runs one of several posted actions on target; kind selects which.
public final class DeferredRunnable implements Runnable {
    /**
     * Chooses the branch in run; a value outside 0 to 6, such as 7 or -1, takes the default branch
     * and fades the side-scroll info view.
     */
    public final int kind;
    /**
     * Receiver of the action; its runtime type must match the type the chosen branch casts it to.
     */
    public final Object target;



    @Override
    public final void run() {
        switch (kind) {
            case 0:
        MultiInstanceInvalidationClient client = (MultiInstanceInvalidationClient) target;
        Intrinsics.checkNotNullParameter(client, "this$0");
        try {
            // A null service means there is no connection yet, so registration is skipped silently
            // instead of failing.
            IMultiInstanceInvalidationService service = client.service;
            if (service != null) {
                // The id returned by the service is stored on the client first, and only then is
                // the local observer added to the tracker.
                client.clientId = service.registerCallback(client.callback, client.name);
                Tracker tracker = client.tracker;
                Tracker.Observer observer = client.observer;
                // An unset observer is not skipped like a null service: it throws.
                if (observer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("observer");
                    throw null;
                }
                tracker.addObserver(observer);
            }
        } catch (RemoteException e) {
            Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
        } return;
            case 1:
        // Casting a null target succeeds, so a null callback is simply skipped; otherwise it is
        // invoked with true.
        if (((Function1) target) != null) {
            ((Function1) target).invoke(Boolean.TRUE);
        } return;
            case 2:
        FastScroller fastScroller = (FastScroller) target;
        Intrinsics.checkNotNullParameter(fastScroller, "this$0");
        View bubble = fastScroller.bubble;
        // Each step of the chain is null-checked. When the bubble exists, its alpha animates to 0,
        // and the end action is a TaskRunnable of kind 2, which clears the bubble text only if the
        // alpha is then exactly 0.
        if (bubble != null) {
            ViewPropertyAnimator animator = bubble.animate();
            if (animator != null) {
                ViewPropertyAnimator fadeOut = animator.alpha(0.0f);
                if (fadeOut != null) {
                    fadeOut.withEndAction(new TaskRunnable(fastScroller, 2));
                }
            }
        } return;
            case 3:
        // Delegates the whole action to static method a on the target's class.
        com.yandex.mobile.ads.banner.d.a((com.yandex.mobile.ads.banner.d) target); return;
            case 4:
        MediaAdapter mediaAdapter = (MediaAdapter) target;
        Intrinsics.checkNotNullParameter(mediaAdapter, "this$0");
        Dialog dialog = mediaAdapter.dialog;
        // The dismiss happens only when the dialog exists, is showing, and the activity's decor
        // view is still shown; otherwise nothing is done.
        if (dialog != null && dialog.isShowing() && mediaAdapter.activity.getWindow().getDecorView().isShown()) {
            Dialog dialog2 = mediaAdapter.dialog;
            Intrinsics.checkNotNull(dialog2);
            dialog2.dismiss();
        } return;
            case 5:
        // A null callback is skipped; otherwise it is invoked with no argument.
        if (((Function0) target) != null) {
            ((Function0) target).invoke();
        } return;
            case 6:
        Controls controls = (Controls) target;
        View background = controls.controlsBackground;
        if (background != null) {
            // The background shows only in minimal mode.
            background.setVisibility(controls.isMinimalMode ? View.VISIBLE : View.INVISIBLE);
        }
        View timeBarView = controls.timeBar;
        if (timeBarView != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) timeBarView.getLayoutParams();
            // In minimal mode the time bar gets a zero bottom margin; otherwise it uses the styled
            // progress bottom margin from resources.
            marginLayoutParams.bottomMargin = controls.isMinimalMode ? 0 : controls.playerControlView.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
            timeBarView.setLayoutParams(marginLayoutParams);
            if (timeBarView instanceof TimeBar) {
                TimeBar timeBar = (TimeBar) timeBarView;
                boolean minimal = controls.isMinimalMode;
                Rect seekBounds = timeBar.seekBounds;
                ValueAnimator scalingAnimator = timeBar.scrubberScalingAnimator;
                // Minimal mode hides the scrubber at scale 0 and disables its padding, cancelling
                // any running scale animation first so it cannot overwrite these values.
                if (minimal) {
                    if (scalingAnimator.isStarted()) {
                        scalingAnimator.cancel();
                    }
                    timeBar.scrubberPaddingDisabled = true;
                    timeBar.scrubberScale = 0.0f;
                    timeBar.invalidate(seekBounds);
                } else {
                    // Outside minimal mode, uxState 1 hides the scrubber, uxState 3 leaves the
                    // time bar untouched, and any other value shows it at full scale with padding
                    // enabled; for example, uxState 0 gives scale 1.
                    int uxState = controls.uxState;
                    if (uxState != 1) {
                        if (uxState != 3) {
                            if (scalingAnimator.isStarted()) {
                                scalingAnimator.cancel();
                            }
                            timeBar.scrubberPaddingDisabled = false;
                            timeBar.scrubberScale = 1.0f;
                            timeBar.invalidate(timeBar.seekBounds);
                        }
                    } else {
                        if (scalingAnimator.isStarted()) {
                            scalingAnimator.cancel();
                        }
                        timeBar.scrubberPaddingDisabled = false;
                        timeBar.scrubberScale = 0.0f;
                        timeBar.invalidate(seekBounds);
                    }
                }
            }
        }
        // Each shown button is made invisible only when minimal mode is on and
        // shouldHideInMinimalMode accepts it; INVISIBLE keeps its layout space.
        Iterator it = controls.shownButtons.iterator();
        while (it.hasNext()) {
            View button = (View) it.next();
            button.setVisibility(controls.isMinimalMode && Controls.shouldHideInMinimalMode(button) ? View.INVISIBLE : View.VISIBLE);
        } return;
            default:
        // Default branch: fades the side-scroll info view to alpha 0, and throws if that view was
        // never set.
        MediaSideScroll mediaSideScroll = (MediaSideScroll) target;
        Intrinsics.checkNotNullParameter(mediaSideScroll, "this$0");
        View slideInfoView = mediaSideScroll.slideInfoView;
        if (slideInfoView != null) {
            slideInfoView.animate().alpha(0.0f);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("slideInfoView");
            throw null;
        } return;
}
    }

    /**
     * Stores both values without validation, so a mismatched target only fails when run casts it.
     */
    public DeferredRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
