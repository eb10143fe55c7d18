package app.gallery.tasks;

import android.database.Cursor;
import android.os.CancellationSignal;

/**
 * Every call to e ends in a NullPointerException. Kind 0 in ActivityRunnable and ActionRunnable
 * casts its target to this type.
 */
public final class QueryHolder implements o1.b_2 {
    @Override public Cursor e(String query, CancellationSignal cancellationSignal) {throw null;}
}
