// Stand-in for Google Mobile Ads' internal cache settings (not served).
package app.webview;

import android.util.Pair;

import com.google.android.gms.internal.ads.qs0;

import java.util.ArrayList;
import java.util.List;

public class CacheSettings {
    public int maxEntries;
    public final List<Pair<String, String>> evicted = new ArrayList<>();

    public CacheSettings(qs0 settings) {
    }
}
