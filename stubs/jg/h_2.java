// Stand-in for the premium helper's support helper (com.zipoapps premium helper, not served): b() tells it a
// settings row was used, a_2.a(context) opens its support screen; neither exists here, so both do nothing.
package jg;

import android.content.Context;

public final class h_2 {
    public static void b() {
    }

    public static final class a_2 {
        public static void a(Context context) {
        }
    }
}
