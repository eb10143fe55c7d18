/*
 * Open-helper factory that turns each configuration into a FrameworkSQLiteOpenHelper with the
 * configuration's name and callback, kept in the no-backup directory.
 */
package app.startup;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

public final class NoBackupOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    public final Context context;

    public NoBackupOpenHelperFactory(Context context) {
        this.context = context;
    }

    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        Context context = this.context;
        String name = configuration.name;
        SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        // A null or empty name throws IllegalArgumentException, so unnamed configurations cannot
        // use this factory.
        if (!(name == null || name.length() == 0)) {
            // The two true flags select the no-backup directory and allow data loss during
            // recovery.
            return new FrameworkSQLiteOpenHelper(context, name, callback, true, true);
        }
        throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
    }
}
