// Stand-in for the AppLovin SDK's bundled player analytics listener and its event time (ad SDK, not served
// here).
package com.applovin.exoplayer2.a;

public interface AnalyticsListener {
    final class EventTime {
    }
}
