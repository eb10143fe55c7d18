// Stand-in for Google Mobile Ads' internal service locator (not served).
package adcore;

import android.webkit.CookieManager;

public final class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();
    public final WebViewHelper webViewHelper = new WebViewHelper();

    public static final class WebViewHelper {
        public CookieManager getCookieManager() {
            return null;
        }
    }
}
