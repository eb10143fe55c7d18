/*
 * Drives LoggingServerRunner with a listener that hands out clients from a blocking queue, and
 * checks how the runner prepares each accepted client. The runner gets a queue size of 2 and a
 * logback context, and runs on a cached thread pool; the test feeds it two fake clients, waits
 * until each client's run has been called, then checks their context and queue.
 */
package app.logging.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ch.qos.logback.core.ContextBase;
import ch.qos.logback.core.net.server.ServerListener;
import ch.qos.logback.core.spi.ContextAwareBase;

import java.io.Serializable;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class LoggingServerRunnerTest {
    /**
     * The runner supplies the queue through setQueue; run only signals that the client was
     * started, so the test can wait for it.
     */
    static final class QueueClient extends ContextAwareBase implements ServerClient {
        final CountDownLatch started = new CountDownLatch(1);
        ArrayBlockingQueue queue;

        public boolean offer(Serializable event) { return queue.offer(event); }
        public void setQueue(ArrayBlockingQueue queue) { this.queue = queue; }
        public void run() { started.countDown(); }
        public void close() { }
    }

    @Test
    public void eachAcceptedClientGetsItsOwnQueueAndTheServersContext() throws Exception {
        BlockingQueue<ServerClient> connecting = new LinkedBlockingQueue<>();
        ServerListener<ServerClient> listener = new ServerListener<ServerClient>() {
            // take() blocks until the test puts a client, so the runner accepts the clients queued
            // below.
            public ServerClient acceptClient() throws InterruptedException { return connecting.take(); }
            public void close() { }
        };
        ExecutorService executor = Executors.newCachedThreadPool();
        LoggingServerRunner runner = new LoggingServerRunner(listener, executor, 2);
        ContextBase context = new ContextBase();
        runner.setContext(context);
        executor.execute(runner);
        QueueClient first = new QueueClient();
        QueueClient second = new QueueClient();
        connecting.put(first);
        connecting.put(second);

        assertTrue(first.started.await(20, TimeUnit.SECONDS));
        assertTrue(second.started.await(20, TimeUnit.SECONDS));
        assertSame(context, first.getContext());
        assertSame(context, second.getContext());
        assertNotSame(first.queue, second.queue);
        // Both queues are still empty, so a remaining capacity of 2 shows each was built with the
        // size given to the runner.
        assertEquals(2, first.queue.remainingCapacity());
        assertEquals(2, second.queue.remainingCapacity());
        runner.stop();
        // shutdownNow interrupts the pool's threads, which ends a take() still blocked in
        // acceptClient.
        executor.shutdownNow();
    }
}
