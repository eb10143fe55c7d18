// Stand-in for Google Mobile Ads' internal ad web view (not served).
package app.webview;

import android.webkit.WebView;

public class WebAdView {
    public WebView webView;
    public String adUnitId;

    public String getViewSignals() {
        return null;
    }
}
