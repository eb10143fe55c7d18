// Stand-in for a Google Mobile Ads internal interface (play-services-ads, not served): releases a pooled object.
package com.google.android.gms.internal.ads;

public interface lj0 {
    void release(Object obj);
}
