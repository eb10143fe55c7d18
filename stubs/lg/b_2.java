// Stand-in for the premium helper's configuration keys (com.zipoapps premium helper, not served): the
// parameters AppOpenApplication sets, and the rate dialog and capping types.
package lg;

public final class b_2 {
    /** A configuration parameter, stored under its key a. */
    public static final class c_2 {
        public final String a;

        public c_2(String a) {
            this.a = a;
        }
    }

    public enum e_2 { STARS, THUMBSUP }

    public enum b_3 { SESSION }

    public static final c_2 k = new c_2("main_sku");
    public static final c_2 l = new c_2("onetime_offer_sku");
    public static final c_2 m = new c_2("onetime_offer_strikethrough_sku");
    public static final c_2 n = new c_2("banner_ad_id");
    public static final c_2 o = new c_2("interstitial_ad_id");
    public static final c_2 p = new c_2("native_ad_id");
    public static final c_2 q = new c_2("rewarded_ad_id");
    public static final c_2 r = new c_2("exit_banner_ad_id");
    public static final c_2 s = new c_2("exit_native_ad_id");
    public static final c_2 v = new c_2("rate_us_value");
    public static final c_2 w = new c_2("rate_us_mode");
    public static final c_2 y = new c_2("terms_url");
    public static final c_2 z_2 = new c_2("privacy_url");
    public static final c_2 C = new c_2("C");
    public static final c_2 D = new c_2("D");
    public static final c_2 E = new c_2("E");
    public static final c_2 G = new c_2("G");
    public static final c_2 I = new c_2("I");
    public static final c_2 V = new c_2("V");
    public static final c_2 Y = new c_2("ads_provider");
    public static final c_2 a0 = new c_2("applovin_mrec_ad_id");
    public static final c_2 l0 = new c_2("rate_us_type");
    public static final c_2 m0 = new c_2("support_email");
    public static final c_2 n0 = new c_2("support_vip_email");
}
