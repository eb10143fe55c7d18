// Stand-in for the Yandex ads SDK's bundled player internals (ad SDK, not served here): a Bundleable and its
// creator.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public interface wf_2 {
    interface a_2 {
        wf_2 fromBundle(Bundle bundle);
    }
}
