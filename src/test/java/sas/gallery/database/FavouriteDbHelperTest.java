/*
 * Checks the favourite helper by reading favourite_table directly through the helper's static
 * database handle, the same way MediaFetchTask reads it. A path added twice must be stored once. A
 * second helper instance removes a path from the same table the first one wrote.
 */
package sas.gallery.database;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import database.FavouriteDbHelper;

@RunWith(RobolectricTestRunner.class)
public class FavouriteDbHelperTest {
    /** The paths as MediaFetchTask reads them from favourite_table. */
    private static List<String> favouritePaths() {
        List<String> paths = new ArrayList<>();
        // No selection is passed, so every row in the table is returned.
        try (Cursor cursor = FavouriteDbHelper.dbHelper.getReadableDatabase().query("favourite_table", new String[]{"id", "type", "path"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) paths.add(cursor.getString(cursor.getColumnIndex("path")));
        }
        return paths;
    }

    @After
    public void tearDown() {
        // The handle is static, so it is closed and cleared to let the next test open a new one.
        FavouriteDbHelper.dbHelper.close();
        FavouriteDbHelper.dbHelper = null;
    }

    @Test
    public void favouritesAreAddedOnceListedAndRemoved() {
        FavouriteDbHelper favourites = new FavouriteDbHelper(RuntimeEnvironment.getApplication());
        favourites.addFavourite("/sdcard/DCIM/a.jpg");
        favourites.addFavourite("/sdcard/DCIM/b.mp4");
        // Adding the same path again must not create a second row.
        favourites.addFavourite("/sdcard/DCIM/a.jpg");
        assertEquals(List.of("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.mp4"), favouritePaths());

        new FavouriteDbHelper(RuntimeEnvironment.getApplication()).remove("/sdcard/DCIM/a.jpg");
        assertEquals(List.of("/sdcard/DCIM/b.mp4"), favouritePaths());
    }
}
