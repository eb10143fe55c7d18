// Stand-in for a Tink class as built into Google Mobile Ads (play-services-ads, not served): InvalidProtocolBufferException.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class zzgpy extends IOException {
    public zzgpy(String message) {
        super(message);
    }
}
