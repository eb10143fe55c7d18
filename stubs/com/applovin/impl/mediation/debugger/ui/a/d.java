// Stand-in for the AppLovin SDK's mediation debugger (ad SDK, not served here): its ad unit screen, which
// fills the waterfalls list when that screen is created; the debugger is never shown here.
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.impl.mediation.debugger.b.a.a_2;
import com.applovin.impl.sdk.o;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;

public final class d {
    public static void d(a_2 adUnit, o sdk, MaxDebuggerAdUnitWaterfallsListActivity activity) {
    }
}
