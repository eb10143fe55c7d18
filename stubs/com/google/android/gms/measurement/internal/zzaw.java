// Stand-in for the measurement event parcel of Firebase/Google Analytics (not served).
package com.google.android.gms.measurement.internal;

public class zzaw {
}
