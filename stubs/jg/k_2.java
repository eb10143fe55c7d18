// Stand-in for the premium helper under its obfuscated name (com.zipoapps premium helper, not served): the same
// helper as jg.PremiumHelper, seen through its preferences f (the flags the helper keeps, e.g. "intro_complete").
package jg;

import android.content.Context;
import android.content.SharedPreferences;

public final class k_2 {
    public static final a_2 y = new a_2();

    public final Preferences f;
    public final Analytics h = new Analytics();

    private k_2(Context context) {
        f = new Preferences(context.getSharedPreferences("premium_helper_data", Context.MODE_PRIVATE));
    }

    /** The companion: a gives the helper started by AppOpenApplication. */
    public static final class a_2 {
        public static k_2 a() {
            return new k_2(PremiumHelper.a_2.a().application);
        }
    }

    public static final class Preferences {
        public final SharedPreferences prefs;

        Preferences(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public void k(Boolean value, String key) {
            prefs.edit().putBoolean(key, value).apply();
        }

        /** Keeps the rate dialog's answer ("positive"). */
        public void j(String answer) {
            prefs.edit().putString("rate_answer", answer).apply();
        }
    }

    /** The helper's analytics: nothing is sent anywhere here. */
    public static final class Analytics {
        public void r(String event, android.os.Bundle... params) {
        }
    }
}
