// Stand-in for the measurement service host of Google Analytics (not served).
package measurement;

public interface AnalyticsHost {
}
