/*
 * A Callable whose type picks the work: type 0 returns a WebAdView's view signals, and any other
 * type reads a value from the m00 source's i70.
 */
package app.webview;

import com.google.android.gms.internal.ads.i70;
import com.google.android.gms.internal.ads.m00;

import java.util.concurrent.Callable;

public final class SignalFetcher implements Callable {

  public final int type;
  public final Object target;

  public SignalFetcher(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public Object call() {
    switch (this.type) {
      case 0:
        return ((WebAdView) target).getViewSignals();
      default:
        m00 source = (m00) target;
        // Holds the lock of source.j from the null check through the a0 call; a null i70, or a
        // thrown exception reported through source.c, both return null.
        synchronized (source.j) {
          if ((i70) source.j.get() != null) {
            try {
              return ((i70) source.j.get()).a0();
            } catch (Exception unused) {
              source.c("getAppInstanceId", false);
            }
          }
          return null;
        }
    }
  }
}
