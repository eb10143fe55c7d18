// Stand-in for an internal of the Yandex Mobile Ads SDK (com.yandex.mobile.ads.impl, not served): the video ad
// event that app.gallery.tasks.TaskRunnable2 kind 6 passes to its listeners; no ads play here.
package com.yandex.mobile.ads.impl;

import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.Set;

public final class e40 {
    public static void n(Set listeners, VideoAd videoAd) {
    }
}
