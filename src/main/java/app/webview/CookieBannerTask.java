/*
 * Runnable that records whether the WebAdView's web view accepts third-party cookies and then
 * starts a banner ad load through AdLoader.
 */
package app.webview;

import android.os.Bundle;
import android.webkit.CookieManager;

import adcore.ServiceLocator;

import ads.AdFormat;
import ads.AdRequest2;

import adquery.AdLoader;
import adquery.AdLoadCallback;

public final class CookieBannerTask implements Runnable {

  public final WebAdView webAdView;
  public final Bundle extras;
  public final AdLoadCallback callback;

  /**
   * The SignalsCallback is stored as an AdLoadCallback, so it must be assignable to that type.
   */
  public CookieBannerTask(WebAdView webAdView, Bundle extras, SignalsCallback callback) {
    this.webAdView = webAdView;
    this.extras = extras;
    this.callback = callback;
  }

  @Override
  public void run() {
    WebAdView self = webAdView;
    CookieManager cookieManager = ServiceLocator.instance.webViewHelper.getCookieManager();
    // A missing CookieManager counts as not accepting third-party cookies instead of failing.
    boolean acceptThirdPartyCookies =
        cookieManager != null && cookieManager.acceptThirdPartyCookies(self.webView);
    // The caller's Bundle is changed in place, so the flag stays in it after the task runs.
    this.extras.putBoolean("accept_3p_cookie", acceptThirdPartyCookies);
    AdRequest2.AdRequestBuilder builder = new AdRequest2.AdRequestBuilder();
    builder.setExtras(this.extras);
    AdLoader.load(self.adUnitId, AdFormat.BANNER, new AdRequest2(builder), this.callback);
  }
}
