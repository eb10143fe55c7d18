// Stand-in for an internal of the Yandex Mobile Ads SDK (banner loader, not served): the load that
// app.gallery.tasks.TaskRunnable2 kind 5 runs; no ad loads.
package com.yandex.mobile.ads.banner;

import com.yandex.mobile.ads.common.AdRequest;

public final class g_2 {
    public static void a(g_2 loader, AdRequest request) {
    }
}
