package app.startup;

/**
 * Names of WorkManager's database files that WorkDatabaseUtils.migrateWorkDatabase moves.
 */
public final class WorkDatabasePaths {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("WrkDbPathHelper");
    // The SQLite files that sit next to the database file.
    public static final String[] EXTRA_FILE_SUFFIXES = {"-journal", "-shm", "-wal"};
}
