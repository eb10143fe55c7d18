// Stand-in for Firebase Analytics' connector registrar (firebase-analytics, not served): builds no connector.
package com.google.firebase.analytics.connector.internal;

import components.MediaAdapter;

public final class AnalyticsConnectorRegistrar {
    public static Object _lambda$getComponents$0(MediaAdapter container) {
        return null;
    }
}
