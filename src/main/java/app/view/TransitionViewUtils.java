/*
 * Picks one ViewTransformImpl variant by SDK level in a static initializer and sends view calls
 * through it. It exposes a float Property named "translationAlpha" that animators can drive, whose
 * getter and setter call the chosen variant's transition-alpha methods. setLeftTopRightBottom
 * passes straight through to the same variant, so the behaviour on each Android version depends on
 * which class was picked.
 */
package app.view;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class TransitionViewUtils {
    public static ViewTransformImpl impl;
    public static final Property<View, Float> translationAlphaProperty;

    static {
        // Checks go from newest to oldest: Q and later, M to P, Lollipop MR1, then the base class.
        // Each device gets the first level it meets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            impl = new ViewTransformApi29Impl();
        }// 6.0 初始版
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            impl = new ViewTransformApi23Impl();
        }// 5.1
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            impl = new ViewLayoutImpl();
        }      // 低版本安全处理
        else {
            impl = new ViewTransformImpl();
        }

        // The getter boxes the float into a Float and the setter unboxes it, so an animator sees
        // an ordinary object property.
        translationAlphaProperty = new Property<View, Float>(Float.class, "translationAlpha") {
            @Override
            public Float get(View view) {
                return impl.getTransitionAlpha(view);
            }

            @Override
            public void set(View view, Float alpha) {
                impl.setTransitionAlpha(view, alpha.floatValue());
            }
        };
        new Property<View, Rect>(Rect.class, "clipBounds") {
            @Override
            public Rect get(View view) {
                return ViewCompat.getClipBounds(view);
            }

            @Override
            public void set(View view, Rect bounds) {
                ViewCompat.setClipBounds(view, bounds);
            }
        };
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }
}
