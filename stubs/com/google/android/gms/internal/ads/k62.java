// Stand-in for a Tink class as built into Google Mobile Ads (play-services-ads, not served): the protobuf extension registry (ExtensionRegistryLite).
package com.google.android.gms.internal.ads;

public final class k62 {
    public static final k62 c = new k62();
}
