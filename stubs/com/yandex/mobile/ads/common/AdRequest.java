// Stand-in for the Yandex Mobile Ads SDK's AdRequest (ad SDK, not served): the request a banner load takes.
package com.yandex.mobile.ads.common;

public final class AdRequest {
}
