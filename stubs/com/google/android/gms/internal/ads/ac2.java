// Stand-in for a provider interface inside Google Mobile Ads (obfuscated internal, not served).
package com.google.android.gms.internal.ads;

public interface ac2 {
    Object E();
}
