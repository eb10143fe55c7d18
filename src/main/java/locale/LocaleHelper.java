package locale;

import android.content.Context;

/**
 * Gives the screens their base context. The app offers no language of its own, so the context is
 * passed on as it is.
 */
public class LocaleHelper {
    public static class Wrapper {
        public static Context wrap(Context context) {
            return context;
        }
    }
}
