// Stand-in for the ping/event sink inside Google Mobile Ads (obfuscated internal, not served).
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class qs0 {
    public final Map a = new HashMap();

    public void a(Map parameters, boolean immediate) {
    }
}
