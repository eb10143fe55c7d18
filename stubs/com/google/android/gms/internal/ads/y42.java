// Stand-in for a Tink class as built into Google Mobile Ads (play-services-ads, not served): a key (Key).
package com.google.android.gms.internal.ads;

public class y42 {
}
