// Stand-in for the measurement service holder inside Google Mobile Ads (obfuscated internal, not served).
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

public class m00 {
    public final AtomicReference j = new AtomicReference();

    public void c(String method, boolean fatal) {
    }
}
