/*
 * Tests groupDuplicatesByFormat against rows inserted straight into allFilesInfoTable, each backed
 * by a real file in the app's files directory. Three calls run: one for two copies, one for a lone
 * file and one for an extension outside the photo list. The results are read back from the static
 * lists in DuplicateCache. The expected outcome is one photo group, nothing for the lone file, and
 * the unlisted extension only queued in pendingExtensions.
 */
package app.duplicates2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cache.DuplicateCache;

@RunWith(RobolectricTestRunner.class)
public class DuplicateFilesDbTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private DuplicateFilesDb db;

    @Before
    public void setUp() {
        // DuplicateCache holds static lists that outlive a test instance. Clearing them keeps
        // earlier groups out of the size and index checks below.
        DuplicateCache.photoGroups.clear();
        DuplicateCache.photoExtensions.clear();
        DuplicateCache.pendingExtensions.clear();
        db = new DuplicateFilesDb(app);
    }

    /**
     * Writes a real file first so the grouped entries can carry its byte size. The stored
     * extension is everything from the last dot, lowercased: "one.JPG" becomes ".jpg".
     */
    private String row(String md5, String name, String content) throws Exception {
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes());
        }
        ContentValues values = new ContentValues();
        values.put("md5", md5);
        values.put("path", file.getPath());
        values.put("extension", name.substring(name.lastIndexOf('.')).toLowerCase());
        SQLiteDatabase database = db.getWritableDatabase();
        database.insert("allFilesInfoTable", null, values);
        database.close();
        return file.getPath();
    }

    /**
     * Builds the selection groupDuplicatesByFormat runs. Because row lowercased extensions, ("a",
     * ".jpg") matches both "one.JPG" and "two.jpg".
     */
    private static String query(String md5, String extension) {
        return "select path,extension from allFilesInfoTable where md5 = '" + md5 + "' and extension = '" + extension + "'";
    }

    @Test
    public void copiesMakeOneGroupASingleFileNoneAndAnUnlistedExtensionIsOnlyNoted() throws Exception {
        String first = row("a", "one.JPG", "same");
        String second = row("a", "two.jpg", "same");
        row("b", "alone.jpg", "other");
        row("c", "x.zip", "zip");
        row("c", "y.zip", "zip");

        // The format is passed as ".JPG", yet the group's extension is asserted below as ".jpg".
        db.groupDuplicatesByFormat(app, query("a", ".jpg"), "a", ".JPG");
        db.groupDuplicatesByFormat(app, query("b", ".jpg"), "b", ".jpg");
        db.groupDuplicatesByFormat(app, query("c", ".zip"), "c", ".zip");

        assertEquals(1, DuplicateCache.photoGroups.size());
        DuplicateGroup group = DuplicateCache.photoGroups.get(0);
        assertEquals(".jpg", group.extension);
        assertTrue(group.valid);
        assertEquals(2, group.files.size());
        // Files are expected in insertion order.
        assertEquals(first, group.files.get(0).filePath);
        assertEquals(second, group.files.get(1).filePath);
        // The second file is expected at position 2, so positions in the group start from 1.
        assertEquals(2, group.files.get(1).position);
        assertEquals(group.groupId, group.files.get(1).groupId);
        // 4 is the byte length of "same", the content written for this file.
        assertEquals(4L, group.files.get(1).size);
        assertTrue(DuplicateCache.photoExtensions.contains(".jpg"));
        assertEquals(".zip", DuplicateCache.pendingExtensions.get(0));
    }
}
