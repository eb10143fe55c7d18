/*
 * Checks that PairLruCache, capped at two entries, drops the oldest key on the third put and
 * records the dropped entry in its settings.
 */
package app.webview;

import static org.junit.Assert.assertEquals;

import android.util.Pair;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PairLruCacheTest {

    @Test
    public void evictsTheEldestPastTheMaximumAndRecordsIt() {
        CacheSettings settings = new CacheSettings(null);
        settings.maxEntries = 2;
        PairLruCache cache = new PairLruCache(settings);
        cache.put("a", new Pair<>("x", "1"));
        cache.put("b", new Pair<>("x", "2"));
        cache.put("c", new Pair<>("x", "3"));

        assertEquals(List.of("b", "c"), List.copyOf(cache.keySet()));
        // The record pairs the dropped key "a" with the second value of its pair, "1".
        assertEquals(List.of(new Pair<>("a", "1")), settings.evicted);
    }
}
