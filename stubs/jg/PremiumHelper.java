// Stand-in for the premium helper itself (com.zipoapps premium helper, not served): keeps the configuration
// the app starts it with, shows the rate dialog and the premium offer. Billing is not connected: it answers
// unpaid, nothing is ever purchased, and what is locked behind premium stays locked.
package jg;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.premium.ProductInfo;

import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity;

import vg.n_2;

public final class PremiumHelper {
    public static final a_2 y = new a_2();
    /** The companion under its unobfuscated name. */
    public static final a_2 Companion = y;
    private static PremiumHelper instance;

    public final Application application;
    public final PremiumHelperConfiguration configuration;
    /** The rate dialog. */
    public final n_2 dialogManager = new n_2();
    /** Its analytics: nothing is sent. */
    public final Analytics analytics = new Analytics();

    private PremiumHelper(Application application, PremiumHelperConfiguration configuration) {
        this.application = application;
        this.configuration = configuration;
    }

    /** Whether a premium purchase is active: never, billing answers unpaid. */
    public boolean hasActivePurchase() {
        return false;
    }

    /** Buys the product: billing answers unpaid, so nothing is bought and false comes back. */
    public boolean purchase(Activity activity, ProductInfo product) {
        return false;
    }

    /** Opens the premium offer (the relaunch screen), telling it where it was opened from. */
    public void showPremiumOffering(Context context, String source) {
        Intent intent = new Intent(context, RelaunchPremiumActivity.class).putExtra("source", source);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** showPremiumOffering from the application, under the name the premium preference's click uses. */
    public static void o(PremiumHelper helper, String source) {
        helper.showPremiumOffering(helper.application, source);
    }

    /** The premium helper's analytics events, sent nowhere. */
    public static final class Analytics {
        public void logPurchaseClick(String source, String sku) {
        }
    }

    /** The companion: b initializes, a gives the instance. */
    public static final class a_2 {
        public static PremiumHelper a() {
            if (instance == null) {
                throw new IllegalStateException("PremiumHelper is not initialized");
            }
            return instance;
        }

        public PremiumHelper getInstance() {
            return a();
        }

        public final void b(Application application, PremiumHelperConfiguration configuration) {
            instance = new PremiumHelper(application, configuration);
        }
    }
}
