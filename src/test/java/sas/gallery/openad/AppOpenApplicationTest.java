/*
 * Robolectric creates the app's AppOpenApplication before each test, so the first test only reads
 * what that start left behind: the night mode, the helper's application and configuration, the
 * WebView suffix, and the objects in the root component. The second test builds further
 * AppOpenApplication instances by hand through startWith. That helper wraps the real resources so
 * that chosen string ids return chosen values, attaches that context, and calls onCreate,
 * expecting the start to throw.
 */
package sas.gallery.openad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import androidx.appcompat.app.AppCompatDelegate;
import com.google.android.gms.internal.ads.PathUtils;
import jg.PremiumHelper;
import kotlin.jvm.internal.Reflection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import sas.gallery.R;
import sas.gallery.activity.MainActivity;
import state.ComponentState;

@RunWith(RobolectricTestRunner.class)
public class AppOpenApplicationTest {

    @Test
    public void startSetsLightModeConfiguresPremiumAndStartsTheContainer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // RuntimeEnvironment holds the application Robolectric built from the manifest, so its
        // class shows which Application subclass the manifest names.
        assertEquals(AppOpenApplication.class, app.getClass());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        PremiumHelper helper = PremiumHelper.a_2.a();
        assertSame(app, helper.application);
        assertEquals(MainActivity.class, helper.configuration.mainActivityClass);
        assertEquals("STARS", helper.configuration.configMap.get("rate_us_type"));

        // The static field of the platform's WebViewFactory is read by reflection; it must equal
        // the package name after the start.
        assertEquals("sas.gallery", ReflectionHelpers.getStaticField(Class.forName("android.webkit.WebViewFactory"), "sDataDirectorySuffix"));

        // Both the Context and the Application lookup, with a null qualifier, must resolve to the
        // running application itself.
        ComponentState root = PathUtils.koinApplication.component.component;
        assertSame(app, root.get(Reflection.getOrCreateKotlinClass(Context.class), null));
        assertSame(app, root.get(Reflection.getOrCreateKotlinClass(Application.class), null));
    }

    @Test
    public void badConfigurationStopsTheStart() {
        // The first argument is only assertThrows' failure message; the exception's own message is
        // not checked here, only its type.
        assertThrows("Support emails are mandatory when rate type is : STARS", IllegalStateException.class,
                () -> startWith(R.string.ph_support_email_vip, " "));
        // Both ad ids are emptied in one start, and this exception's message is checked as well.
        IllegalArgumentException noAds = assertThrows(IllegalArgumentException.class,
                () -> startWith(R.string.ph_banner_ad_id, "", R.string.ph_interstitial_ad_id, ""));
        assertEquals("Please provide ads configuration.", noAds.getMessage());
    }

    /** Starts a second AppOpenApplication whose strings are those of the app but for the pairs (id, value) given. */
    private static void startWith(Object... overrides) {
        // Overrides alternate an Integer id and its String value, so (ph_banner_ad_id, "",
        // ph_interstitial_ad_id, "") gives two pairs. getString scans them in steps of 2 and falls
        // back to the real resources for any other id.
        Resources real = RuntimeEnvironment.getApplication().getResources();
        Resources changed = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            @Override
            public String getString(int id) {
                for (int i = 0; i < overrides.length; i += 2) {
                    if ((int) overrides[i] == id) return (String) overrides[i + 1];
                }
                return real.getString(id);
            }
        };
        AppOpenApplication app = new AppOpenApplication();
        // attachBaseContext is protected in ContextWrapper, so it is reached by reflection; the
        // wrapper delegates to the running application except for getResources.
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, app, "attachBaseContext", ClassParameter.from(Context.class,
                new ContextWrapper(RuntimeEnvironment.getApplication()) {
                    @Override
                    public Resources getResources() {
                        return changed;
                    }
                }));
        // onCreate runs on the calling thread, so an exception from the start propagates into
        // assertThrows.
        app.onCreate();
    }
}
