/*
 * Wraps View.transformMatrixToGlobal and transformMatrixToLocal, each behind its own static flag.
 * After a NoSuchMethodError that method becomes a no-op that leaves the matrix unchanged, while
 * the other method keeps working. Transition-alpha handling comes from the parent class.
 */
package app.view;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

public class ViewTransformImpl extends TransitionAlphaImpl {
    public static boolean transformToGlobalAvailable = true;
    public static boolean transformToLocalAvailable = true;

    @SuppressLint("NewApi")
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        if (transformToGlobalAvailable) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError e) {
                transformToGlobalAvailable = false;
            }
        }

    }

    @SuppressLint({"NewApi"})
    public void transformMatrixToLocal(View view, Matrix matrix) {
        if (transformToLocalAvailable) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError e) {
                transformToLocalAvailable = false;
            }
        }

    }
}
