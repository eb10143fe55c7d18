// Stand-in for an internal of the Yandex Mobile Ads SDK (com.yandex.mobile.ads.impl, not served): the video
// surface holder's texture step that app.gallery.tasks.TaskRunnable2 kind 7 runs; no ads play here.
package com.yandex.mobile.ads.impl;

import android.graphics.SurfaceTexture;

public final class w31 {
    public static void b(w31 holder, SurfaceTexture surfaceTexture) {
    }
}
