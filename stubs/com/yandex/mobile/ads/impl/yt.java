// Stand-in for the Yandex ads SDK's bundled player internals (ad SDK, not served here): an extractors
// factory.
package com.yandex.mobile.ads.impl;

public interface yt {
}
