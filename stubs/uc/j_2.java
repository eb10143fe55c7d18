// Stand-in for Firebase Messaging's intent service base (EnhancedIntentService, not served here): the
// handling of one intent that a merged lambda of the app's build runs; the app sends no messages here.
package uc;

import android.content.Intent;

public abstract class j_2 {
    public static int h;

    public abstract void c(Intent intent);
}
