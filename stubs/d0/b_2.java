// Stand-in for the colour helper of the bundled helper library (not served): adjustAlpha.
package d0;

import android.graphics.Color;

public final class b_2 {
    /** The colour with its alpha multiplied by factor. */
    public static int b(float factor, int color) {
        int alpha = Math.round(Color.alpha(color) * factor);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
