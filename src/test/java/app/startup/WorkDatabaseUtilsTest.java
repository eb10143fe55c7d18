/*
 * Checks that WorkDatabaseUtils moves the work database, together with its companion files, from
 * the databases directory into the no-backup directory, and how it formats byte counts.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkDatabaseUtilsTest {
    @Test
    public void theWorkDatabaseAndItsCompanionFilesMoveToTheNoBackupFolder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File database = context.getDatabasePath("androidx.work.workdb");
        // The databases directory may not exist yet in a fresh test app, and createNewFile throws
        // without its parent directory.
        database.getParentFile().mkdirs();
        assertTrue(database.createNewFile() && new File(database.getPath() + "-wal").createNewFile());

        WorkDatabaseUtils.migrateWorkDatabase(context);

        assertFalse(database.exists());
        assertTrue(new File(context.getNoBackupFilesDir(), "androidx.work.workdb").exists());
        assertTrue(new File(context.getNoBackupFilesDir(), "androidx.work.workdb-wal").exists());
    }

    @Test
    public void sizesStepByThousandsAndNothingIsZeroKb() {
        assertEquals("0 KB", WorkDatabaseUtils.formatByteSize(0));
        assertEquals("999 B", WorkDatabaseUtils.formatByteSize(999));
        // Units step by 1000: 1,234,567 / 1,000,000 = 1.234567, shown as 1.23 MB, where steps of
        // 1024 would give 1.18.
        assertEquals("1.23 MB", WorkDatabaseUtils.formatByteSize(1_234_567));
    }
}
