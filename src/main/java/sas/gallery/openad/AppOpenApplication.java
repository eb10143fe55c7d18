/*
 * Starts the app in a set order: it fills one configuration builder from string, layout and color
 * resources and validates it, then hands the result to PremiumHelper.y.b. On API 28 and up it sets
 * a WebView data-directory suffix for the main process. Last, it starts Koin: it makes a
 * ModuleLoader, registers its root scope, refuses a second start, installs a logger plus Context
 * and Application singletons, loads three modules and creates the instances. The builder's string
 * map b is the shared state: each setting is stored under its parameter's field a, and the checks
 * read it back from there.
 */
package sas.gallery.openad;

import kotlin.Unit;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import app.config.ComponentModule;
import app.config.ScopeType;
import app.inject.ComponentHost;
import app.inject.InitAction;
import app.inject.ModuleLoader;
import app.inject.ModulesAction;

import binding.BindingRegistry;

import com.google.android.gms.internal.ads.ScopeRegistry;
import com.google.android.gms.internal.ads.PathUtils;
import com.zipoapps.ads.config.AdManagerConfiguration;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import extension.ModuleExtension;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jg.PremiumHelper;

import lg.b_2;

import logging.LogSink;

import module.ModuleDescriptor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.error.KoinAppAlreadyStartedException;

import sas.gallery.R;
import sas.gallery.activity.AccessPermissionActivity;
import sas.gallery.activity.MainActivity;

import state.ComponentState;

import vg.j_2;
import vg.k_2;

import yl.AppModules;
import yl.ExtraModules;

/**
 * Application subclass whose onCreate is the single entry point for all of this startup work.
 */
public final class AppOpenApplication extends Application {
    @Override
    public final void onCreate() {
        // The framework's own onCreate runs before any configuration or dependency setup.
        super.onCreate();
        // Turn night mode off and re-apply it on every live delegate
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        PremiumHelperConfiguration.a_2 configBuilder = new PremiumHelperConfiguration.a_2(0);
        configBuilder.i = MainActivity.class;
        b_2.c_2 mainSkuParam = b_2.k;
        String mainSku = getString(R.string.ph_main_sku);
        Intrinsics.checkNotNullExpressionValue(mainSku, "application.getString(R.string.ph_main_sku)");
        String mainSkuKey = mainSkuParam.a;
        configBuilder.b.put(mainSkuKey, mainSku);
        configBuilder.d = new int[]{R.layout.activity_start_like_pro_x_to_close};
        configBuilder.g = new int[]{R.layout.activity_relaunch_premium};
        configBuilder.h = new int[]{R.layout.activity_relaunch_premium_one_time};
        b_2.e_2 rateDialogType = b_2.e_2.STARS;
        Intrinsics.checkNotNullParameter(rateDialogType, "dialogType");
        vg.n_2.b_2 rateMode = vg.n_2.b_2.VALIDATE_INTENT;
        Intrinsics.checkNotNullParameter(rateMode, "dialogMode");
        int ctaColor = R.color.ph_cta_color;
        Integer ctaColorValue = Integer.valueOf(ctaColor);
        if (ctaColorValue == null) {
            throw new IllegalStateException("Main button color is mandatory".toString());
        }
        j_2 dialogStyle = new j_2(ctaColor, null, null, null, null, null);
        Integer rateDialogValue = 1;
        String supportEmail = getString(R.string.ph_support_email);
        Intrinsics.checkNotNullExpressionValue(supportEmail, "context.getString(R.string.ph_support_email)");
        String supportEmailVip = getString(R.string.ph_support_email_vip);
        Intrinsics.checkNotNullExpressionValue(supportEmailVip, "context.getString(R.string.ph_support_email_vip)");
        k_2 supportEmails = null;
        // Support emails are required for every rate type except THUMBSUP; with STARS, a blank or
        // whitespace-only ph_support_email or ph_support_email_vip throws IllegalStateException,
        // and supportEmails stays null only for THUMBSUP.
        if (rateDialogType != b_2.e_2.THUMBSUP) {
            if (kotlin.text.StringsKt.isBlank(supportEmail) || kotlin.text.StringsKt.isBlank(supportEmailVip)) {
                throw new IllegalStateException(("Support emails are mandatory when rate type is : " + rateDialogType.name()).toString());
            }
            supportEmails = new k_2(supportEmail, supportEmailVip);
        }
        b_2.c_2 rateTypeParam = b_2.l0;
        String rateTypeKey = rateTypeParam.a;
        String name = rateDialogType.name();
        HashMap<String, String> hashMap = configBuilder.b;
        hashMap.put(rateTypeKey, name);
        configBuilder.m = dialogStyle;
        hashMap.put(b_2.w.a, rateMode.name());
        if (supportEmails != null) {
            // Both addresses are stored through the builder's a method under the m0 and n0
            // parameters, not with a direct map put.
            configBuilder.a(b_2.m0, supportEmails.a);
            configBuilder.a(b_2.n0, supportEmails.b);
        }
        if (rateDialogValue != null) {
            // The value is stored as its decimal text, so 1 becomes "1".
            hashMap.put(b_2.v.a, String.valueOf(rateDialogValue.intValue()));
        }
        // Every ad unit id comes from a string resource and is passed through the chained
        // AdManagerConfiguration builder; the built configuration is then copied back into map b
        // key by key.
        AdManagerConfiguration.Builder builder = new AdManagerConfiguration.Builder();
        String bannerAdId = getString(R.string.ph_banner_ad_id);
        Intrinsics.checkNotNullExpressionValue(bannerAdId, "context.getString(R.string.ph_banner_ad_id)");
        AdManagerConfiguration.Builder banner = builder.bannerAd(bannerAdId);
        String interstitialAdId = getString(R.string.ph_interstitial_ad_id);
        Intrinsics.checkNotNullExpressionValue(interstitialAdId, "context.getString(R.string.ph_interstitial_ad_id)");
        AdManagerConfiguration.Builder interstitial = banner.interstitialAd(interstitialAdId);
        String rewardedAdId = getString(R.string.ph_rewarded_ad_id);
        Intrinsics.checkNotNullExpressionValue(rewardedAdId, "context.getString(R.string.ph_rewarded_ad_id)");
        AdManagerConfiguration.Builder rewarded = interstitial.rewardedAd(rewardedAdId);
        String nativeAdId = getString(R.string.ph_native_ad_id);
        Intrinsics.checkNotNullExpressionValue(nativeAdId, "context.getString(R.string.ph_native_ad_id)");
        AdManagerConfiguration.Builder nativeAd = rewarded.nativeAd(nativeAdId);
        String exitBannerAdId = getString(R.string.ph_exit_banner_ad_id);
        Intrinsics.checkNotNullExpressionValue(exitBannerAdId, "context.getString(R.string.ph_exit_banner_ad_id)");
        AdManagerConfiguration.Builder exitBannerAd = nativeAd.exitBannerAd(exitBannerAdId);
        String exitNativeAdId = getString(R.string.ph_exit_native_ad_id);
        Intrinsics.checkNotNullExpressionValue(exitNativeAdId, "context.getString(R.string.ph_exit_native_ad_id)");
        AdManagerConfiguration build = exitBannerAd.exitNativeAd(exitNativeAdId).build();
        Intrinsics.checkNotNullParameter(build, "admobConfiguration");
        b_2.c_2 bannerParam = b_2.n;
        String bannerKey = bannerParam.a;
        String bannerId = build.getBanner();
        // A null banner id is stored as "", and so are null native, rewarded, exit-banner and
        // exit-native ids; the interstitial id is put exactly as getInterstitial returns it, with
        // no such replacement.
        if (bannerId == null) {
            bannerId = "";
        }
        hashMap.put(bannerKey, bannerId);
        b_2.c_2 interstitialParam = b_2.o;
        hashMap.put(interstitialParam.a, build.getInterstitial());
        String nativeKey = b_2.p.a;
        String nativeId = build.getNative();
        if (nativeId == null) {
            nativeId = "";
        }
        hashMap.put(nativeKey, nativeId);
        String rewardedKey = b_2.q.a;
        String rewardedId = build.getRewarded();
        if (rewardedId == null) {
            rewardedId = "";
        }
        hashMap.put(rewardedKey, rewardedId);
        String exitBannerKey = b_2.r.a;
        String exit_banner = build.getExit_banner();
        if (exit_banner == null) {
            exit_banner = "";
        }
        hashMap.put(exitBannerKey, exit_banner);
        String exitNativeKey = b_2.s.a;
        String exit_native = build.getExit_native();
        hashMap.put(exitNativeKey, exit_native != null ? exit_native : "");
        List<String> testAdvertisingIds = build.getTestAdvertisingIds();
        Bundle bundle = configBuilder.n;
        // Test advertising ids go into bundle n as a String array under "test_advertising_ids",
        // and only when the list is non-null.
        if (testAdvertisingIds != null) {
            bundle.putStringArray("test_advertising_ids", (String[]) testAdvertisingIds.toArray(new String[0]));
        }
        // Boolean settings in map b are stored as text, so this entry holds "false".
        hashMap.put(b_2.C.a, String.valueOf(false));
        configBuilder.a(b_2.V, Boolean.TRUE);
        b_2.b_3 sessionType = b_2.b_3.SESSION;
        Intrinsics.checkNotNullParameter(sessionType, "type");
        // Two settings use the SESSION type: G with 30 and D with 120, with field k set to false
        // between them.
        configBuilder.a(b_2.G, 30L);
        configBuilder.a(b_2.I, sessionType);
        configBuilder.k = false;
        configBuilder.a(b_2.D, 120L);
        configBuilder.a(b_2.E, sessionType);
        b_2.c_2 termsParam = b_2.y;
        String termsLink = getString(R.string.ph_terms_link);
        Intrinsics.checkNotNullExpressionValue(termsLink, "application.getString(R.string.ph_terms_link)");
        hashMap.put(termsParam.a, termsLink);
        b_2.c_2 privacyParam = b_2.z_2;
        String privacyLink = getString(R.string.ph_privacy_policy_link);
        Intrinsics.checkNotNullExpressionValue(privacyLink, "application.getString(R.…g.ph_privacy_policy_link)");
        hashMap.put(privacyParam.a, privacyLink);
        // AccessPermissionActivity is set as field j only on API 30 and up; on older versions j
        // keeps whatever value the builder was constructed with.
        if (Build.VERSION.SDK_INT >= 30) {
            configBuilder.j = AccessPermissionActivity.class;
        }
        PremiumHelper.a_2 helper = PremiumHelper.y;
        // Each check below throws IllegalArgumentException at the first rule that fails; since
        // this runs inside onCreate, a bad resource value stops the app at launch.
        if (configBuilder.i == null) {
            throw new IllegalArgumentException("PremiumHelper: Please configure mainActivityClass.");
        }
        boolean useDefaultLayouts = configBuilder.l;
        if (!useDefaultLayouts && configBuilder.d.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure layout for StartLikePro activity.");
        }
        if (!useDefaultLayouts && configBuilder.g.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchPremium activity.");
        }
        if (!useDefaultLayouts && configBuilder.h.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchOneTime activity.");
        }
        String mainSkuValue = hashMap.get(mainSkuParam.a);
        if (mainSkuValue == null || mainSkuValue.length() == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure default name for main offer SKU.");
        }
        b_2.c_2 oneTimeParam = b_2.l;
        b_2.c_2 strikethroughParam = b_2.m;
        String oneTimeSku = hashMap.get(oneTimeParam.a);
        if (oneTimeSku != null && oneTimeSku.length() == 0) {
            throw new IllegalArgumentException("PremiumHelper: ONE_TIME and ONETIME_OFFER_STRIKETHROUGH cannot be empty");
        }
        String strikethroughSku = hashMap.get(strikethroughParam.a);
        if (strikethroughSku != null && strikethroughSku.length() == 0) {
            throw new IllegalArgumentException("PremiumHelper: ONE_TIME and ONETIME_OFFER_STRIKETHROUGH cannot be empty");
        }
        // A non-empty one-time SKU needs a non-empty strikethrough SKU too; for example, one-time
        // "x" with no strikethrough entry throws here.
        if (oneTimeSku != null && oneTimeSku.length() > 0 && (strikethroughSku == null || strikethroughSku.length() == 0)) {
            throw new IllegalArgumentException("PremiumHelper: You must configure both ONE_TIME and ONETIME_OFFER_STRIKETHROUGH sku to show one-time relaunch view.");
        }
        if (!useDefaultLayouts && hashMap.get(oneTimeParam.a) != null && configBuilder.h.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: You must configure relaunchOneTimeActivityLayout to show one-time relaunch view.");
        }
        String bannerValue = hashMap.get(bannerParam.a);
        // The ads check fails only when both banner and interstitial are null or empty; banner ""
        // with a non-empty interstitial id passes.
        if (bannerValue == null || bannerValue.length() == 0) {
            String interstitialValue = hashMap.get(interstitialParam.a);
            if (interstitialValue == null || interstitialValue.length() == 0) {
                throw new IllegalArgumentException("Please provide ads configuration.");
            }
        }
        String termsValue = hashMap.get(termsParam.a);
        if (termsValue == null || termsValue.length() == 0) {
            throw new IllegalArgumentException("PremiumHelper: You must configure Terms and Conditions url");
        }
        String privacyValue = hashMap.get(privacyParam.a);
        if (privacyValue == null || privacyValue.length() == 0) {
            throw new IllegalArgumentException("PremiumHelper: You must configure Privacy url");
        }
        String rateTypeValue = hashMap.get(rateTypeParam.a);
        if (rateTypeValue == null || rateTypeValue.length() == 0) {
            throw new IllegalArgumentException("PremiumHelper: RateDialog is not configured");
        }
        // The MREC unit id is required only when the entry under b_2.Y.a equals "APPLOVIN"; any
        // other value, or no entry, skips this check.
        if (Intrinsics.areEqual(hashMap.get(b_2.Y.a), "APPLOVIN")) {
            String mrecValue = hashMap.get(b_2.a0.a);
            if (mrecValue == null || mrecValue.length() == 0) {
                throw new IllegalArgumentException("PremiumHelper: AppLovin MREC unit ID is not defined");
            }
        }
        // The validated fields are copied out and passed in order to PremiumHelperConfiguration,
        // with null or false in the slots this method does not configure; this Application is
        // passed to helper.b as well.
        Class mainActivityClass = configBuilder.i;
        Intrinsics.checkNotNull(mainActivityClass);
        Class permissionActivityClass = configBuilder.j;
        int builderFlags = configBuilder.c;
        int[] startLikeProLayouts = configBuilder.d;
        int[] relaunchLayouts = configBuilder.g;
        int[] relaunchOneTimeLayouts = configBuilder.h;
        boolean builderK = configBuilder.k;
        boolean builderL = configBuilder.l;
        j_2 configuredDialogStyle = configBuilder.m;
        Bundle extras = configBuilder.n;
        HashMap<String, String> map = configBuilder.b;
        helper.b(this, new PremiumHelperConfiguration(mainActivityClass, permissionActivityClass, null, builderFlags, startLikeProLayouts, null, null, relaunchLayouts, relaunchOneTimeLayouts, false, builderK, builderL, configuredDialogStyle, extras, map));
        // getProcessName needs API 28; the suffix is set only when the process is named
        // "sas.gallery". An exception, such as the IllegalStateException WebView throws when it
        // was already used in this process, is printed and startup goes on.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = getProcessName();
            if (Intrinsics.areEqual("sas.gallery", processName)) {
                try {
                    WebView.setDataDirectorySuffix(processName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Koin start block: logger, Android context and the app's modules
        final class StartKoinBlock extends Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public final Object invoke(Object o) {
                // The block gets the ModuleLoader being started and returns Unit, as Function1
                // requires.
                ModuleLoader koinApplication = (ModuleLoader) o;
                Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
                gk.LogLevel level = gk.LogLevel.INFO;
                Intrinsics.checkNotNullParameter(level, "level");
                LogSink previousLogger = ModuleLoader.logger;
                ModuleLoader.logger = new ak.AndroidLogSink(level);
                Context applicationContext = AppOpenApplication.this.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                if (ModuleLoader.logger.isAt(level)) {
                    ModuleLoader.logger.info("[init] declare Android Context");
                }
                ComponentHost koin = koinApplication.component;
                BindingRegistry contextRegistry = koin.component.registry;
                // The application context is bound as a Single definition keyed by the Kotlin
                // class for Context, in the root scope's registry.
                zj.ContextDefinition contextFactory = new zj.ContextDefinition(applicationContext);
                ScopeType kind = ScopeType.Single;
                ComponentModule contextDefinition = new ComponentModule<>(Reflection.getOrCreateKotlinClass(Context.class));
                contextDefinition.definition = contextFactory;
                Intrinsics.checkNotNullParameter(kind, "<set-?>");
                contextDefinition.kind = kind;
                contextRegistry.register(contextDefinition);
                boolean isApplication = applicationContext instanceof Application;
                ComponentState rootScope = koin.component;
                // An Application binding is added, with the same Single kind, only when the
                // context is an Application instance.
                if (isApplication) {
                    BindingRegistry applicationRegistry = rootScope.registry;
                    zj.ApplicationDefinition applicationFactory = new zj.ApplicationDefinition(applicationContext);
                    ComponentModule applicationDefinition = new ComponentModule<>(Reflection.getOrCreateKotlinClass(Application.class));
                    applicationDefinition.definition = applicationFactory;
                    applicationDefinition.kind = kind;
                    applicationRegistry.register(applicationDefinition);
                }
                // Three modules are loaded, in this fixed order.
                ModuleDescriptor[] modules = new ModuleDescriptor[3];
                int scopedCount = 0;
                modules[0] = AppModules.module;
                modules[1] = AppModules.secondaryModule;
                modules[2] = ExtraModules.module;
                List moduleList = kotlin.collections.CollectionsKt.listOf(modules);
                // At INFO level, loading goes through ModulesAction so it can be timed; otherwise
                // installModules loads the same list with no timing.
                if (ModuleLoader.logger.isAt(level)) {
                    ModulesAction loadModules = new ModulesAction(koinApplication, moduleList);
                    long nanoTime = System.nanoTime();
                    loadModules.invoke();
                    // Nanoseconds are divided by one million to get milliseconds, so 2,500,000 ns
                    // logs as 2.5 ms.
                    double elapsedMs = (System.nanoTime() - nanoTime) / 1E06;
                    int size = rootScope.registry.definitions.size();
                    Collection collection = ((ConcurrentHashMap) koin.registry.scopeDefinitions).values();
                    Intrinsics.checkExpressionValueIsNotNull(collection, "definitions.values");
                    Iterable iterable = (Iterable) collection;
                    ArrayList counts = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator iterator = iterable.iterator();
                    if (iterator.hasNext()) {
                        ((ModuleExtension) iterator.next()).getClass();
                        throw null;
                    }
                    for (Number count : (ArrayList<Number>) counts) {
                        scopedCount += count.intValue();
                    }
                    // The logged total is the root registry's definition count plus scopedCount.
                    ModuleLoader.logger.info("total " + (size + scopedCount) + " registered definitions");
                    ModuleLoader.logger.info("load modules in " + elapsedMs + " ms");
                } else {
                    koinApplication.installModules((Iterable) moduleList);
                }
                return Unit.INSTANCE;
            }

            public StartKoinBlock() {
                super(1);
            }
        }
        StartKoinBlock startBlock = new StartKoinBlock();
        // New Koin application whose root scope is put into the scopes map, keyed by its id,
        // before the start block runs, so it is there when definitions are registered.
        ModuleLoader koinApplication = new ModuleLoader();
        ComponentHost koin = koinApplication.component;
        ScopeRegistry scopeRegistry = koin.registry;
        Map scopes = (ConcurrentHashMap) scopeRegistry.scopes;
        ComponentState rootScope = koin.component;
        scopes.put(rootScope.id, rootScope);
        // PathUtils.koinApplication holds the already started Koin application, so a second start in the same process
        // throws. This onCreate must therefore run only once per process.
        if (PathUtils.koinApplication != null) {
            throw new KoinAppAlreadyStartedException();
        }
        // The global slot is set before the block runs, so if the block throws, the slot stays set
        // and any later start in this process also throws KoinAppAlreadyStartedException.
        PathUtils.koinApplication = koinApplication;
        startBlock.invoke(koinApplication);
        // At DEBUG level, instance creation runs through InitAction and its time is logged in
        // milliseconds; otherwise component.dispatchEvents() runs with no timing.
        if (ModuleLoader.logger.isAt(gk.LogLevel.DEBUG)) {
            InitAction createInstances = new InitAction(koinApplication);
            long nanoTime = System.nanoTime();
            createInstances.invoke();
            double elapsedMs = (System.nanoTime() - nanoTime) / 1E06;
            ModuleLoader.logger.debug("instances started in " + elapsedMs + " ms");
        } else {
            koinApplication.component.dispatchEvents();
        }
    }
}
