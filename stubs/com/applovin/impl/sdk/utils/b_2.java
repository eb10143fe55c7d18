// Stand-in for the AppLovin SDK's activity lifecycle helper (ad SDK, not served here): told when an activity
// is created.
package com.applovin.impl.sdk.utils;

import android.app.Activity;

public final class b_2 {
    public interface a_2 {
        void onActivityCreated(Activity activity);
    }
}
