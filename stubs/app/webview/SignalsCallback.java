// Stand-in for Google Mobile Ads' internal signals callback (not served).
package app.webview;

import adquery.AdLoadCallback;

public class SignalsCallback extends AdLoadCallback {
}
