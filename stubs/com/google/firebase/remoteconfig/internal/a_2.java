// Stand-in for Firebase Remote Config's config fetch handler (not served on Maven Central): its fetch
// response and the backoff table the merged lambda p0_2 reads.
package com.google.firebase.remoteconfig.internal;

public final class a_2 {
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};

    public static final class a_3 {
    }
}
