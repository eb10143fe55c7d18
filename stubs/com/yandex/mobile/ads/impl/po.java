// Stand-in for the Yandex ads SDK's bundled track selector (ad SDK, not served here): the track infos of a
// group for a language; no ads play here, so there are none.
package com.yandex.mobile.ads.impl;

import java.util.Collections;
import java.util.List;

public final class po {
    public static final class c_2 {
    }

    public static final class g_2 {
        public interface a_2 {
            List a(int rendererIndex, h71 group, int[] support);
        }
    }

    public static List h(c_2 parameters, String language, int rendererIndex, h71 group, int[] support) {
        return Collections.emptyList();
    }
}
