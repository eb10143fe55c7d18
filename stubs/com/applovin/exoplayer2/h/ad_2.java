// Stand-in for a Bundleable of the AppLovin SDK's bundled player sources (ad SDK, not served here); it restores
// nothing from the bundle.
package com.applovin.exoplayer2.h;

import android.os.Bundle;

import com.applovin.exoplayer2.Bundleable;

public final class ad_2 implements Bundleable {
    public static ad_2 b(Bundle bundle) {
        return new ad_2();
    }
}
