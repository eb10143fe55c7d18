// Stand-in for a Tink class as built into Google Mobile Ads (play-services-ads, not served): a serialized key (Serialization).
package com.google.android.gms.internal.ads;

public interface n02 {
}
