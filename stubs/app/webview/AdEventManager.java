// Stand-in for Google Mobile Ads' internal event manager (not served).
package app.webview;

import com.google.android.gms.internal.ads.ks0;

import java.util.ArrayList;

public class AdEventManager {
    public static final ArrayList sharedList = new ArrayList();
    public EventLogger eventLogger;

    public interface EventLogger {
        void log(String category, String label, ks0 values);
    }
}
