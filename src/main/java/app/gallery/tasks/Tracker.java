package app.gallery.tasks;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

/** The database's invalidation tracker (Room's InvalidationTracker), as far as the task runnables use it. */
public class Tracker {
    public final Map<Observer, Entry> observerMap = new HashMap<>();
    public Resolver flusher;
    /** Guards scheduled and the flusher's counts. */
    public final Object lock = new Object();
    /** A sync of the triggers is pending. */
    public boolean scheduled;
    public Database database;

    public void addObserver(Observer observer) {
        synchronized (observerMap) {
            observerMap.put(observer, new Entry());
        }
    }

    public void syncTriggers(SupportSQLiteDatabase database) {
    }

    /** Told when tables it watches change. */
    public abstract static class Observer {
    }

    /** The tables an observer watches. */
    public static class Entry {
        public int[] tableIds = new int[0];
    }

    /** Counts the observers per table; onRemoved tells whether triggers must change. */
    public interface Resolver {
        boolean onRemoved(int... tableIds);

        /** Forgets the counts. */
        void reset();
    }
}
