// Stand-in for a Firebase Analytics connector event (firebase-analytics, not served).
package events;

public final class AnalyticsEvent {
}
