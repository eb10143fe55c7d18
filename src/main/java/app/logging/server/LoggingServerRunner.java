/*
 * Configures each client accepted by the Logback concurrent server runner, giving it the runner's
 * context and its own new bounded queue sized by the constructor argument.
 */
package app.logging.server;

import ch.qos.logback.core.net.server.Client;
import ch.qos.logback.core.net.server.ConcurrentServerRunner;
import ch.qos.logback.core.net.server.ServerListener;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executor;

public final class LoggingServerRunner extends ConcurrentServerRunner {
  public final int queueSize;

  public LoggingServerRunner(ServerListener<ServerClient> listener, Executor executor, int queueSize) {
    super(listener, executor);
    this.queueSize = queueSize;
  }

  @Override
  public final boolean configureClient(Client client) {
    // The cast fails with ClassCastException if the listener yields a client that is not a
    // ServerClient; returning true reports the client as configured.
    ServerClient loggerClient = (ServerClient) client;
    loggerClient.setContext(this.getContext());
    loggerClient.setQueue(new ArrayBlockingQueue(queueSize));
    return true;
  }
}
