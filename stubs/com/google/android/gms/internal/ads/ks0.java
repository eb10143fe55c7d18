// Stand-in for an event parameter holder inside Google Mobile Ads (obfuscated internal, not served).
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class ks0 {
    public final Map a = new HashMap();
}
