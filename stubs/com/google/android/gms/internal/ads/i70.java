// Stand-in for the measurement service interface used by Google Mobile Ads (obfuscated internal, not served).
package com.google.android.gms.internal.ads;

public interface i70 {
    String a0();
}
