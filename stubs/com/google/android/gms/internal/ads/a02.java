// Stand-in for a Tink class as built into Google Mobile Ads (play-services-ads, not served): a proto serialization (ParametersSerializer).
package com.google.android.gms.internal.ads;

public final class a02 {
}
