/*
 * Checks that NoBackupOpenHelperFactory opens a named database under the app's no-backup files
 * directory and rejects a configuration without a name.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoBackupOpenHelperFactoryTest {

    /**
     * A version 1 callback with empty hooks: the test opens the database only to check its path,
     * so no schema is needed.
     */
    private static final SupportSQLiteOpenHelper.Callback CALLBACK = new SupportSQLiteOpenHelper.Callback(1) {
        @Override public void onCreate(SupportSQLiteDatabase db) {}
        @Override public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {}
    };

    @Test
    public void opensTheDatabaseInTheNoBackupDirectory() {
        Context context = RuntimeEnvironment.getApplication();
        SupportSQLiteOpenHelper helper = new NoBackupOpenHelperFactory(context)
                .create(SupportSQLiteOpenHelper.Configuration.builder(context).name("work.db").callback(CALLBACK).build());
        assertEquals(new File(context.getNoBackupFilesDir(), "work.db").getPath(), helper.getWritableDatabase().getPath());
        helper.close();

        // Without name() the configuration carries no database name, and create is expected to
        // throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new NoBackupOpenHelperFactory(context)
                .create(SupportSQLiteOpenHelper.Configuration.builder(context).callback(CALLBACK).build()));
    }
}
