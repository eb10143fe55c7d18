package app.duplicates2;

import android.content.Context;

/**
 * Holds one DuplicateFilesDb for a scan, so its group counters run on across the scan.
 */
public final class DatabaseHelper {
    public final DuplicateFilesDb database;

    public DatabaseHelper(Context context) {
        this.database = new DuplicateFilesDb(context);
    }

    public final DuplicateFilesDb getDatabase() {
        return database;
    }
}
