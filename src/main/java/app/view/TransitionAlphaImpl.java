/*
 * Reads and writes a view's transition alpha, falling back to plain alpha when the runtime lacks
 * those methods. The first NoSuchMethodError clears a static flag shared by every instance, so
 * that from then on all calls go straight to getAlpha or setAlpha.
 */
package app.view;

import android.annotation.SuppressLint;
import android.view.View;

//透明度实现类
public class TransitionAlphaImpl extends TransitionBaseImpl {
    public static boolean transitionAlphaAvailable = true;

    @SuppressLint("NewApi")
    public float getTransitionAlpha(View view) {
        if (transitionAlphaAvailable) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                // The flag is never set back to true here, so one failure switches the whole
                // process to the fallback.
                transitionAlphaAvailable = false;
            }
        }

        return view.getAlpha();
    }

    @SuppressLint("NewApi")
    public void setTransitionAlpha(View view, float alpha) {
        if (transitionAlphaAvailable) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                transitionAlphaAvailable = false;
            }
        }

        view.setAlpha(alpha);
    }
}
