// Stand-in for the AppLovin SDK's bundled player Bundleable and its creator (ad SDK, not served here).
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface Bundleable {
    interface Creator {
        Bundleable fromBundle_2(Bundle bundle);
    }
}
