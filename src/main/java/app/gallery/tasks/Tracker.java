package app.gallery.tasks;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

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
            observerMap.put(observer, new Entry(observer));
        }
    }

    public void syncTriggers(SupportSQLiteDatabase database) {
    }

    /** Told when tables it watches change. */
    public abstract static class Observer {
        public final String[] tables;

        protected Observer(String... tables) {
            this.tables = tables;
        }

        public abstract void onInvalidated(Set<String> tables);
    }

    /** The tables an observer watches. */
    public static class Entry {
        public int[] tableIds = new int[0];
        public final Observer observer;

        public Entry(Observer observer) {
            this.observer = observer;
        }

        /** Tells the observer which of its tables are among the given names, if any (names match ignoring case). */
        public void notifyByTableNames(String[] tables) {
            Set<String> invalidated = new HashSet<>();
            for (String table : tables) {
                for (String watched : observer.tables) {
                    if (watched.equalsIgnoreCase(table)) {
                        invalidated.add(watched);
                    }
                }
            }
            if (!invalidated.isEmpty()) {
                observer.onInvalidated(invalidated);
            }
        }
    }

    /** Counts the observers per table; onRemoved tells whether triggers must change. */
    public interface Resolver {
        boolean onRemoved(int... tableIds);

        /** Forgets the counts. */
        void reset();
    }
}
