// Stand-in for a result type inside Google Mobile Ads (obfuscated internal, not served).
package com.google.android.gms.internal.ads;

public class wu1 {
}
