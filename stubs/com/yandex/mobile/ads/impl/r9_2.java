// Stand-in for an internal of the Yandex Mobile Ads SDK (com.yandex.mobile.ads.impl, not served): the
// member that app.copy.TaskRunnable kind 2 calls, which runs the SDK's posted action.
package com.yandex.mobile.ads.impl;

import kotlin.jvm.functions.Function0;

public final class r9_2 {
    public static void b(Function0<?> action) {
        action.invoke();
    }
}
