/*
 * Holds three resource type names, plus a_2, which reads two GifView attributes from a view's
 * AttributeSet: a boolean at index 0 defaulting to false and an int at index 1 defaulting to -1.
 */
package pl.droidsonroids.gif;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;
import java.util.List;

public final class g_2 {
    public static final List<String> a = Arrays.asList("raw", "drawable", "mipmap");

    public static final class a_2 {
        public boolean a;
        public final int b;

        public a_2(View view, AttributeSet attributeSet) {
            TypedArray obtainStyledAttributes = view.getContext().obtainStyledAttributes(attributeSet, R.styleable.GifView, 0, 0);
            this.a = obtainStyledAttributes.getBoolean(0, false);
            this.b = obtainStyledAttributes.getInt(1, -1);
            // Recycled once both values have been copied out.
            obtainStyledAttributes.recycle();
        }

        public a_2() {
            this.a = false;
            this.b = -1;
        }
    }
}
