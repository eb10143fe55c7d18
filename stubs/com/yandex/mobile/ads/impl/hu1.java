// Stand-in for the Yandex ads SDK's bundled player internals (ad SDK, not served here): the extractors factory's
// call for a uri and its headers, which asks the factory itself.
package com.yandex.mobile.ads.impl;

import android.net.Uri;

import java.util.Map;

public final class hu1 {
    public static ut[] a(yt factory, Uri uri, Map map) {
        return factory.a();
    }
}
