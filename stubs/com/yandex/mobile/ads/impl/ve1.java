// Stand-in for an internal of the Yandex Mobile Ads SDK (com.yandex.mobile.ads.impl, not served): the
// member that app.copy.TaskRunnable kind 3 calls. No ad loads, so there is nothing to do.
package com.yandex.mobile.ads.impl;

public class ve1 {
    public static void a(ve1 target) {
    }
}
