/*
 * Declares a Logback server client that takes a context and a bounded queue and accepts
 * serializable events.
 */
package app.logging.server;

import ch.qos.logback.core.net.server.Client;
import ch.qos.logback.core.spi.ContextAware;

import java.io.Serializable;
import java.util.concurrent.ArrayBlockingQueue;

public interface ServerClient extends Client, ContextAware {
  boolean offer(Serializable event);
  void setQueue(ArrayBlockingQueue queue);
}
