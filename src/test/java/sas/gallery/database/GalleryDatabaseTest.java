/*
 * Opens the Room database on the worker thread and inspects it with raw SQL. A fresh file must be
 * at schema version 5 and hold the expected tables. Room keeps its schema identity in
 * room_master_table. When that table has been dropped, reopening is expected to check every table
 * against the schema. If all tables match, Room writes the identity back. If a table differs,
 * opening fails with a message that names it.
 */
package sas.gallery.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.Test;

public class GalleryDatabaseTest extends DatabaseTest {
    /**
     * Lists the table names, leaving out the two bookkeeping tables added by Android and SQLite,
     * so only the app's tables and Room's own remain.
     */
    private static List<String> tables(SupportSQLiteDatabase sql) {
        List<String> names = new ArrayList<>();
        try (Cursor c = sql.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'sqlite_sequence') ORDER BY name")) {
            while (c.moveToNext()) names.add(c.getString(0));
        }
        return names;
    }

    @Test
    public void freshInstallCreatesTheTenTablesAtVersion5() throws Exception {
        SupportSQLiteDatabase sql = off(() -> db().getOpenHelper().getWritableDatabase());
        assertEquals(5, sql.getVersion());
        // Eleven names appear, because room_master_table belongs to Room itself.
        assertEquals(List.of("FakeVaultDirectories", "date_takens", "directories", "fakeVaultMedia", "favorites", "hiddenDirectories",
                "media", "photoDirectories", "room_master_table", "videoDirectories", "widgets"), tables(sql));
    }

    @Test
    public void reopeningWithoutTheIdentityValidatesTheTables() throws Exception {
        off(() -> db().getOpenHelper().getWritableDatabase().execSQL("DROP TABLE room_master_table"));
        // close() drops the held instance, so the next db() opens the file again and runs the open
        // checks.
        close();
        // every table matches: the identity is written back
        off(() -> db().getOpenHelper().getWritableDatabase());
        try (Cursor c = db().getOpenHelper().getReadableDatabase().query("SELECT identity_hash FROM room_master_table")) {
            assertTrue(c.moveToFirst());
            assertEquals("b544af8bbf9878d491229e4b90134436", c.getString(0));
        }

        off(() -> {
            SupportSQLiteDatabase sql = db().getOpenHelper().getWritableDatabase();
            // Without this index the favorites table no longer matches the schema.
            sql.execSQL("DROP INDEX index_favorites_full_path");
            sql.execSQL("DROP TABLE room_master_table");
        });
        close();
        // The open fails on the worker thread, so the error arrives wrapped in ExecutionException,
        // and the cause carries the message.
        ExecutionException e = assertThrows(ExecutionException.class, () -> off(() -> db().getOpenHelper().getWritableDatabase()));
        assertTrue(e.getCause().getMessage(), e.getCause().getMessage().contains("favorites(sas.gallery.models.Favorite)"));
    }
}
