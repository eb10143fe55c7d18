// Stand-in for the measurement service of Google Analytics (not served).
package measurement;

import com.google.android.gms.measurement.internal.zzaw;

public class AnalyticsService implements AnalyticsHost {
    public AnalyticsEventBuilder getEventBuilder() {
        return new AnalyticsEventBuilder();
    }

    public void sendEvent(zzaw event, String appId) {
    }
}
