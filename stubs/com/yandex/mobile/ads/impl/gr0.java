// Stand-in for the Yandex ads SDK's bundled player internals (ad SDK, not served here): a media item.
package com.yandex.mobile.ads.impl;

public class gr0 {
}
