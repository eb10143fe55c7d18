/*
 * Its single method throws NullPointerException on every call, and the kind 0 cases cast their
 * target to this type.
 */
package app.gallery.tasks;

import android.database.Cursor;
import android.os.CancellationSignal;

public final class QueryHolder {
    public Cursor e(String query, CancellationSignal cancellationSignal) {throw null;}
}
