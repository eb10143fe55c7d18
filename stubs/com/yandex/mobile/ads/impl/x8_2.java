// Stand-in for the Yandex ads SDK's bundled player internals (ad SDK, not served here): its analytics
// listener and event time.
package com.yandex.mobile.ads.impl;

public interface x8_2 {
    final class a_2 {
    }
}
