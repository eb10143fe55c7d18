// Stand-in for a Firebase Analytics connector listener (firebase-analytics, not served).
package common;

import events.AnalyticsEvent;

public interface ResultHandler {
    void onAnalyticsEvent(AnalyticsEvent event);
}
