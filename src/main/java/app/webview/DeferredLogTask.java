/*
 * Captures a manager, two strings and a ks0 and passes them to the manager's event logger when
 * run, so the logging happens on whichever thread runs the task.
 */
package app.webview;

import com.google.android.gms.internal.ads.ks0;

public final class DeferredLogTask implements Runnable {

  public final AdEventManager manager;
  public final String category;
  public final String label;
  public final ks0 values;

  public DeferredLogTask(AdEventManager manager, String category, String label, ks0 values) {
    this.manager = manager;
    this.category = category;
    this.label = label;
    this.values = values;
  }

  @Override
  public void run() {
    // eventLogger is read when the task runs, not when it is built.
    this.manager.eventLogger.log(this.category, this.label, this.values);
  }
}
