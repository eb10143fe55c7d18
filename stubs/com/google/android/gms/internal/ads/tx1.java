// Stand-in for a Tink class as built into Google Mobile Ads (play-services-ads, not served): AesGcmParameters.Builder (key size, IV size, tag size, variant).
package com.google.android.gms.internal.ads;

public final class tx1 {
    public int a;
    public int b;
    public int c;
    public Object d;

    public void a(int keySize) {
        this.a = keySize;
    }

    public vx1 b() {
        return new vx1(a, b, c, d);
    }
}
