package com.yandex.mobile.ads.banner;

/** Stands in for the Yandex Mobile Ads SDK banner view's internal refresh task (not served): does nothing. */
public final class d {
    public static void a(d banner) {
    }

    public static void d(d banner) {
    }
}
