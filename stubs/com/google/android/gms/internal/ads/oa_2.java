// Stand-in for a Tink class as built into Google Mobile Ads (play-services-ads, not served): secret bytes (SecretBytes).
package com.google.android.gms.internal.ads;

public final class oa_2 {
    public final byte[] bytes;

    private oa_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public static oa_2 e(byte[] bytes) {
        return new oa_2(bytes);
    }
}
