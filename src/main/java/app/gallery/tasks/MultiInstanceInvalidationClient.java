package app.gallery.tasks;

/**
 * The database's multi-instance invalidation client (Room's MultiInstanceInvalidationClient), as far
 * as DeferredRunnable and TaskRunnable use it.
 */
public final class MultiInstanceInvalidationClient {
    public IMultiInstanceInvalidationService service;
    public int clientId;
    public Object callback;
    public String name;
    public Tracker tracker;
    public Tracker.Observer observer;

    /** The type of the client's own observer; the tracker's notifications by table name skip it. */
    public abstract static class ClientObserver extends Tracker.Observer {
        protected ClientObserver(String... tables) {
            super(tables);
        }
    }
}
