// Stand-in for the premium helper's remote-configured places (com.zipoapps premium helper, not served):
// the settings screen's link is its privacy policy link.
package app.config;

import lg.b_2;

public final class AdPlacements {
    public static final b_2.c_2 SETTINGS_LINK = b_2.z_2;
}
