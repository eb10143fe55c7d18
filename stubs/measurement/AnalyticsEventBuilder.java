// Stand-in for the measurement event builder of Google Analytics (not served).
package measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzaw;

public class AnalyticsEventBuilder {
    public zzaw buildEvent(String name, Bundle params, String origin, long timestampMillis, boolean checkParams) {
        return new zzaw();
    }
}
