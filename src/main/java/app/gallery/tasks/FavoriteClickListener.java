package app.gallery.tasks;

/**
 * The database's multi-instance invalidation client (Room's MultiInstanceInvalidationClient), as far
 * as DeferredRunnable and TaskRunnable use it.
 */
public final class FavoriteClickListener {
    public VaultItem service;
    public int clientId;
    public Object callback;
    public String name;
    public Tracker tracker;
    public Tracker.Observer observer;
}
