// Stand-in for the Yandex ads SDK's bundled player internals (ad SDK, not served here): an event's value.
package com.yandex.mobile.ads.impl;

public final class wq0 {
}
