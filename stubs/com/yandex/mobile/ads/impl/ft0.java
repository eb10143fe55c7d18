// Stand-in for the Yandex ads SDK's bundled player internals (ad SDK, not served here): a created source and
// its factory.
package com.yandex.mobile.ads.impl;

public class ft0 {
    public interface a_2 {
        ft0 a(gr0 request);
    }
}
