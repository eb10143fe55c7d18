/*
 * Sets a view's bounds through View.setLeftTopRightBottom when the runtime has it. After the first
 * NoSuchMethodError, a static flag makes every later call do nothing, with no fallback.
 */
package app.view;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewLayoutImpl extends ViewTransformImpl {
    public static boolean setLeftTopRightBottomAvailable = true;

    @Override
    @SuppressLint({"NewApi"})
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        if (setLeftTopRightBottomAvailable) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                setLeftTopRightBottomAvailable = false;
            }
        }

    }
}
