// Stand-in for a Google Analytics for Firebase (measurement) internal flag holder (not served): its
// flag suppliers answer the defaults.
package com.google.android.gms.internal.measurement;

public final class ea_2 {
    public static final ea_2 d = new ea_2();

    public ea_2 zza_2() {
        return this;
    }

    public Object f0() {
        return Boolean.FALSE;
    }

    public Object p0() {
        return Boolean.FALSE;
    }
}
