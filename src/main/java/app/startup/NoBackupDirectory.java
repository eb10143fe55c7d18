package app.startup;

import android.content.Context;

import java.io.File;

/**
 * The app's folder that is left out of backups, where WorkManager keeps its database.
 */
public final class NoBackupDirectory {
    public static final NoBackupDirectory INSTANCE = new NoBackupDirectory();

    public final File getDirectory(Context context) {
        return context.getNoBackupFilesDir();
    }
}
