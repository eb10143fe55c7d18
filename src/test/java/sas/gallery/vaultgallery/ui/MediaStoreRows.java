/*
 * Answers every query, whatever its uri, selection or sort order, by walking the external storage
 * and building a MatrixCursor in the caller's projection. Only the DATA and DATE_MODIFIED columns
 * are filled; any other requested column stays null in every row. The other ContentProvider
 * methods change nothing.
 */
package sas.gallery.vaultgallery.ui;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** MediaStore under Robolectric: a row (path, date) for each file the test wrote in the external storage, newest first. */
public class MediaStoreRows extends ContentProvider {
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), files);
        // The sort is by lastModified, descending, so files at 1000, 2000 and 3000 s come back
        // with 3000 first; equal times keep walk order.
        files.sort(Comparator.comparingLong(File::lastModified).reversed());
        MatrixCursor cursor = new MatrixCursor(projection);
        for (File file : files) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                if (projection[i].equals(MediaStore.MediaColumns.DATA)) row[i] = file.getPath();
                // Seconds, as MediaStore reports them: 3,000,000 ms becomes 3000.
                if (projection[i].equals(MediaStore.MediaColumns.DATE_MODIFIED)) row[i] = file.lastModified() / 1000;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static void collect(File dir, List<File> files) {
        // Depth first: each folder's entries are taken in listFiles order, recursing into every
        // subfolder before moving on.
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) collect(file, files);
            else files.add(file);
        }
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
}
