// Stand-in for a Tink class as built into Google Mobile Ads (play-services-ads, not served): AesGcmKey.Builder (parameters, key bytes, id requirement).
package com.google.android.gms.internal.ads;

public final class ox1 {
    public vx1 a;
    public oa_2 b;
    public int c;

    public y42 a() {
        return new y42();
    }
}
