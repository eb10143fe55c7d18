// Stand-in for the Yandex Mobile Ads SDK's rewarded ad (com.yandex.mobile.ads.rewarded.RewardedAd, not
// served): the member that app.copy.ActionRunnable kind 3 calls. No ad is ever loaded or shown.
package com.yandex.mobile.ads.rewarded;

public class RewardedAd {
    /** The SDK's posted "ad shown" step; nothing to show. */
    public static void a(RewardedAd ad) {
    }
}
