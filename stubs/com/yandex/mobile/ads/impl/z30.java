// Stand-in for an internal of the Yandex Mobile Ads SDK (com.yandex.mobile.ads.impl, not served): the in-stream
// ad load that app.gallery.tasks.TaskRunnable2 kind 8 runs; no ad loads.
package com.yandex.mobile.ads.impl;

import com.yandex.mobile.ads.instream.InstreamAdRequestConfiguration;

public final class z30 {
    public static void b(z30 loader, InstreamAdRequestConfiguration configuration) {
    }
}
