// Stand-in for Google Mobile Ads' query-info generation (not served): nothing is loaded.
package adquery;

import ads.AdFormat;
import ads.AdRequest2;

public final class AdLoader {
    public static void load(String adUnitId, AdFormat format, AdRequest2 request, AdLoadCallback callback) {
    }
}
