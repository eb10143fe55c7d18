package widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/** The video player's time bar, as far as DeferredRunnable uses it. */
public class TimeBar extends View {
    public final Rect seekBounds = new Rect();
    public final ValueAnimator scrubberScalingAnimator = new ValueAnimator();
    public boolean scrubberPaddingDisabled;
    public float scrubberScale = 1.0f;

    public TimeBar(Context context) {
        super(context);
    }
}
