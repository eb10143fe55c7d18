// Stand-in for a Tink class as built into Google Mobile Ads (play-services-ads, not served): a parameters parser (KeyParser).
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface iz1 {
    y42 parseAesGcmParameters(n02 serialization) throws GeneralSecurityException;
}
