// Stand-in for the premium helper's configuration (com.zipoapps premium helper, not served): its builder's
// fields and the configuration it builds, holding what AppOpenApplication hands over.
package com.zipoapps.premiumhelper.configuration.appconfig;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import lg.b_2;
import vg.j_2;

public final class PremiumHelperConfiguration {
    public final Class<?> mainActivityClass;
    public final Class<?> permissionActivityClass;
    public final Map<String, String> configMap;
    /** The layouts of the premium offer (relaunch) screen. */
    public final int[] relaunchLayouts;

    public PremiumHelperConfiguration(Class<?> mainActivityClass, Class<?> permissionActivityClass, Class<?> introActivityClass,
            int flags, int[] startLikeProLayouts, int[] startLikeProNoCloseLayouts, int[] startLikeProTimerLayouts,
            int[] relaunchLayouts, int[] relaunchOneTimeLayouts, boolean debug, boolean adManagerTestAds,
            boolean useDefaultLayouts, j_2 rateDialogStyle, Bundle extras, Map<String, String> configMap) {
        this.mainActivityClass = mainActivityClass;
        this.permissionActivityClass = permissionActivityClass;
        this.configMap = configMap;
        this.relaunchLayouts = relaunchLayouts;
    }

    /** The value configured for param, or null. */
    public String get(b_2.c_2 param) {
        return configMap.get(param.a);
    }

    /** The builder: string parameters under their keys in b, the rest in plain fields. */
    public static final class a_2 {
        public final HashMap<String, String> b = new HashMap<>();
        public int c;
        public int[] d = new int[0];
        public int[] g = new int[0];
        public int[] h = new int[0];
        public Class<?> i;
        public Class<?> j;
        public boolean k;
        public boolean l;
        public j_2 m;
        public final Bundle n = new Bundle();

        public a_2(int c) {
            this.c = c;
        }

        public final void a(b_2.c_2 param, Object value) {
            b.put(param.a, String.valueOf(value));
        }
    }
}
