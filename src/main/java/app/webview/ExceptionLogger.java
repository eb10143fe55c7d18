/*
 * Singleton function that logs the Exception it receives through a20.e and returns null, so any
 * non-Exception input throws ClassCastException.
 */
package app.webview;

import com.google.android.gms.internal.ads.a20;
import com.google.android.gms.internal.ads.vo1;


public final class ExceptionLogger implements vo1 {

  public static final ExceptionLogger instance = new ExceptionLogger();

  @Override
  public Object apply(Object obj) {
    Exception e = (Exception) obj;
    a20.e("", e);
    return null;
  }
}
