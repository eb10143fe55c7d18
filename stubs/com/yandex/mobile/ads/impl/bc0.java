// Stand-in for the Yandex ads SDK's bundled player internals (ad SDK, not served here): a Bundleable that
// restores nothing from the bundle.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public final class bc0 {
    public static final class e_2 implements wf_2 {
        public static e_2 b(Bundle bundle) {
            return new e_2();
        }
    }
}
