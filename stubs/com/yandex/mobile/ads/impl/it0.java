// Stand-in for the Yandex ads SDK's bundled player internals (ad SDK, not served here): the progressive
// source factory; no ads play here, so it makes an empty source.
package com.yandex.mobile.ads.impl;

public final class it0 {
    public static final class a_2 {
        public static ft0 b(yt extractors, gr0 request) {
            return new ft0();
        }
    }
}
