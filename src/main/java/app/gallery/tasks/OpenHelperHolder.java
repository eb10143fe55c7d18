/*
 * Implements SupportSQLiteOpenHelper with methods that all throw NullPointerException through
 * throw null, so any call on an instance fails. CallbackRunnable's kind 0 casts its target to this
 * type.
 */
package app.gallery.tasks;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class OpenHelperHolder implements SupportSQLiteOpenHelper {
    @Override public SupportSQLiteDatabase getWritableDatabase() {throw null;}

    @Override public SupportSQLiteDatabase getReadableDatabase() {throw null;}

    @Override public void close() {throw null;}

    @Override public java.lang.String getDatabaseName() {throw null;}

    @Override public void setWriteAheadLoggingEnabled(boolean enabled) {throw null;}
}
