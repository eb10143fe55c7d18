// Stand-in for the Yandex ads SDK's bundled player internals (ad SDK, not served here): an extractor's factory;
// no ads play here, so it makes no extractor.
package com.yandex.mobile.ads.impl;

public final class mf0 {
    public static ut[] c() {
        return new ut[0];
    }
}
