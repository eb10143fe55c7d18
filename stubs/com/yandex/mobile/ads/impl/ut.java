// Stand-in for the Yandex ads SDK's bundled player internals (ad SDK, not served here): an extractor.
package com.yandex.mobile.ads.impl;

public interface ut {
}
