/*
 * Adapts a delegate provider: each E() call takes the delegate's result, which must be a qs0 or
 * the cast throws, and wraps it in a new CacheSettings.
 */
package app.webview;

import com.google.android.gms.internal.ads.ac2;
import com.google.android.gms.internal.ads.ic2;
import com.google.android.gms.internal.ads.qs0;

public final class CacheConfigFactory implements ac2 {

  public final ic2 delegate;

  public CacheConfigFactory(ic2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object E() {
    qs0 rawSettings = (qs0) delegate.E();
    return new CacheSettings(rawSettings);
  }
}
