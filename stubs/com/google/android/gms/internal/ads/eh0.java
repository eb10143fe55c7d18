// Stand-in for a Google Mobile Ads internal class (play-services-ads, not served): an object released by lj0.
package com.google.android.gms.internal.ads;

public class eh0 {
    public void e0() {
    }
}
