// Stand-in for the Yandex ads SDK's bundled player internals (ad SDK, not served here): an extractors
// factory.
package com.yandex.mobile.ads.impl;

import android.net.Uri;

import java.util.Map;

public interface yt {
    ut[] a();

    ut[] a(Uri uri, Map map);
}
