// Stand-in for a Tink class as built into Google Mobile Ads (play-services-ads, not served): AesGcmParameters.
package com.google.android.gms.internal.ads;

public final class vx1 {
    public final int keySize;
    public final int ivSize;
    public final int tagSize;
    public final Object variant;

    vx1(int keySize, int ivSize, int tagSize, Object variant) {
        this.keySize = keySize;
        this.ivSize = ivSize;
        this.tagSize = tagSize;
        this.variant = variant;
    }
}
