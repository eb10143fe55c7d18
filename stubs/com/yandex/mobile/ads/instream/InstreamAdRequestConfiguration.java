// Stand-in for the Yandex Mobile Ads SDK's InstreamAdRequestConfiguration (ad SDK, not served): what an
// in-stream ad load asks for.
package com.yandex.mobile.ads.instream;

public final class InstreamAdRequestConfiguration {
}
