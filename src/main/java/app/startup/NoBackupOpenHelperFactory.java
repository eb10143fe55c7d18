package app.startup;

import android.content.Context;

public final class NoBackupOpenHelperFactory implements o1.c_2.c_3 {
    public final Context context;

    public NoBackupOpenHelperFactory(Context context) {
        this.context = context;
    }

    @Override
    public final o1.c_2 a(o1.c_2.b_2 configuration) {
        Context context = this.context;
        String str = configuration.b;
        o1.c_2.a_2 callback = configuration.c;
        // Null and empty names are both refused, since the database has to be a named file under
        // the no-backup directory.
        if (!(str == null || str.length() == 0)) {
            return new p1.d(context, str, callback, true, true);
        }
        throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.".toString());
    }
}
