// Stand-in for the Yandex Mobile Ads SDK's VideoAd (ad SDK, not served): the in-stream video ad its listeners hear of.
package com.yandex.mobile.ads.video.playback.model;

public final class VideoAd {
}
