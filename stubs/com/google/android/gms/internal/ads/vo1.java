// Stand-in for a function interface inside Google Mobile Ads (obfuscated internal, not served).
package com.google.android.gms.internal.ads;

public interface vo1 {
    Object apply(Object value);
}
