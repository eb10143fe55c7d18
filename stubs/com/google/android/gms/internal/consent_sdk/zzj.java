// Stand-in for the consent SDK's error holder (not served in this form): the code is dropped, a()
// gives the error handed to the load callback.
package com.google.android.gms.internal.consent_sdk;

public final class zzj extends Exception {
    public zzj(int code, String message) {
        super(message);
    }

    public zzj a() {
        return this;
    }
}
