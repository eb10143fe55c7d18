// Stand-in for the Yandex ads SDK's bundled player internals (ad SDK, not served here): its listener set's
// event.
package com.yandex.mobile.ads.impl;

public final class r80 {
    public interface a_2 {
        void invoke(Object listener);
    }
}
