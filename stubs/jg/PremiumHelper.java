// Stand-in for the premium helper itself (com.zipoapps premium helper, not served): keeps the configuration
// the app starts it with. Billing is not connected: nothing is ever purchased.
package jg;

import android.app.Application;

import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

public final class PremiumHelper {
    public static final a_2 y = new a_2();
    private static PremiumHelper instance;

    public final Application application;
    public final PremiumHelperConfiguration configuration;

    private PremiumHelper(Application application, PremiumHelperConfiguration configuration) {
        this.application = application;
        this.configuration = configuration;
    }

    /** The companion: b initializes, a gives the instance. */
    public static final class a_2 {
        public static PremiumHelper a() {
            if (instance == null) {
                throw new IllegalStateException("PremiumHelper is not initialized");
            }
            return instance;
        }

        public final void b(Application application, PremiumHelperConfiguration configuration) {
            instance = new PremiumHelper(application, configuration);
        }
    }
}
