/*
 * Abstract type whose subclasses supply one ej1 value and one wu1 value.
 */
package app.webview;

import com.google.android.gms.internal.ads.ej1;
import com.google.android.gms.internal.ads.wu1;

public abstract class PendingResult {

  public abstract ej1 getPrimary();

  public abstract wu1 getSecondary();
}
