package playback;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout manager of the video player's controls (minimal mode, overflow of the button row), as
 * far as DeferredRunnable and TaskRunnable use it.
 */
public final class Controls {
    public View playerControlView;
    public View controlsBackground;
    public View timeBar;
    public View timeView;
    public ViewGroup basicControls;
    public ViewGroup extraControls;
    public View extraControlsScrollView;
    public View overflowShowButton;
    public ValueAnimator overflowShowAnimator = new ValueAnimator();
    public ValueAnimator overflowHideAnimator = new ValueAnimator();
    public boolean isMinimalMode;
    public int uxState;
    public final List<View> shownButtons = new ArrayList<>();

    /** Buttons other than play / pause and the time bar leave the minimal mode. */
    public static boolean shouldHideInMinimalMode(View button) {
        return true;
    }

    public static int getWidthWithMargins(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        if (view.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
            width += params.leftMargin + params.rightMargin;
        }
        return width;
    }
}
