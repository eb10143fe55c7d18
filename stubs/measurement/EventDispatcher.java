// Stand-in for a Google Analytics for Firebase (measurement) flag supplier (not served).
package measurement;

public interface EventDispatcher {
    Object buildDefaultParams();
}
