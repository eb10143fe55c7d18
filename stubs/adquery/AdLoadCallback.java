// Stand-in for Google Mobile Ads' query-info generation callback (not served).
package adquery;

public abstract class AdLoadCallback {
}
