// Stand-in for an internal controller of the Yandex Mobile Ads SDK (not served) that the merged lambda
// ActivityRunnable (kind 4) runs through d(da0); no ads are shown, so it does nothing.
package com.yandex.mobile.ads.impl;

public class da0 {
    public static void d(da0 controller) {
    }
}
