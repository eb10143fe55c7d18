/*
 * A LinkedHashMap with a size cap taken from a CacheSettings; each entry pushed out is recorded in
 * that settings object's evicted list as a key and second-value pair.
 */
package app.webview;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Built with the default constructor, so entries keep insertion order and the eldest entry is the
 * oldest one inserted, however often it is read.
 */
public final class PairLruCache extends LinkedHashMap {

  public final CacheSettings settings;

  public PairLruCache(CacheSettings settings) {
    this.settings = settings;
  }

  /**
   * LinkedHashMap calls this after each insertion; for example with maxEntries 2, the third put
   * makes size 3, the eldest key is recorded and true removes it.
   */
  @Override
  public boolean removeEldestEntry(Map.Entry entry) {
    // Locks the shared settings, so this check and the evicted list are guarded together with any
    // other code that locks the same object.
    synchronized (settings) {
      int size = this.size();
      int maxEntries = this.settings.maxEntries;
      if (size <= maxEntries) {
        return false;
      }
      this.settings.evicted.add(new Pair<>((String) entry.getKey(), (String) ((Pair) entry.getValue()).second));
      boolean result = false;
      if (this.size() > this.settings.maxEntries) {
        result = true;
      }
      return result;
    }
  }
}
