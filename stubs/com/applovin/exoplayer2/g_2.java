// Stand-in for the AppLovin SDK's bundled player Bundleable and its creator (ad SDK, not served here).
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    interface a_2 {
        g_2 fromBundle_2(Bundle bundle);
    }
}
