// Stand-in for a Tink class as built into Google Mobile Ads (play-services-ads, not served): a serialized key in proto form (ProtoKeySerialization): type URL, value, prefix type, id requirement.
package com.google.android.gms.internal.ads;

public final class k02 implements n02 {
    public String a;
    public byte[] c;
    public int e;
    public int f;
}
