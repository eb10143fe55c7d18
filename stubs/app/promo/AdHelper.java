// Stand-in for the premium helper's ad and offer helper (com.zipoapps premium helper, not served): the home
// screen's premium button calls show; no ads are loaded and no offer is shown.
package app.promo;

import android.app.Activity;

public final class AdHelper {
    public static final Shower Companion = new Shower();

    public static final class Shower {
        public void show(Activity activity, String source, int theme) {
        }
    }
}
