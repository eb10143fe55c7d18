// Stand-in for the error logger inside Google Mobile Ads (obfuscated internal, not served).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class a20 {
    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
