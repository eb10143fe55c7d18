// Stand-in for the measurement service wrapper of Google Analytics (not served).
package measurement;

public class AnalyticsWrapper {
    public AnalyticsHost host;
}
