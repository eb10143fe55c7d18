// Stand-in for a Tink class as built into Google Mobile Ads (play-services-ads, not served): AES-GCM proto serialization (AesGcmProtoSerialization): its serializer and the prefix-type mapping.
package com.google.android.gms.internal.ads;

public final class xx1 {
    public static final a02 a = new a02();

    public static Object a(int outputPrefixType) {
        return outputPrefixType;
    }
}
