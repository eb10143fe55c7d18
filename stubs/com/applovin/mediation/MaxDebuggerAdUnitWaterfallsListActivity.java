// Stand-in for the AppLovin SDK's mediation debugger screen (ad SDK, not served here).
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitWaterfallsListActivity extends Activity {
}
