// Stand-in for the Yandex ads SDK's bundled player internals (ad SDK, not served here): a Bundleable that
// restores nothing from the bundle.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public final class v61 {
    public static final class b_2 implements wf_2 {
        public static b_2 b(Bundle bundle) {
            return new b_2();
        }
    }
}
