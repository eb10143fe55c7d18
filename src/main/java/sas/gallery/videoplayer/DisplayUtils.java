/*
 * Converts dp to whole pixels using the system display density, dropping any fraction.
 */
package sas.gallery.videoplayer;

import android.content.res.Resources;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
