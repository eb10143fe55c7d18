package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * The favourite paths, rows (id, type, path) of favourite_table in favourites.db, one row a path.
 * MediaFetchTask reads the table through dbHelper; the database last opened is kept in database.
 */
public class FavouriteDbHelper {
   public static final String TABLE = "favourite_table";

   public static SQLiteOpenHelper dbHelper;
   public static SQLiteDatabase database;

   public FavouriteDbHelper(Context context) {
      synchronized (FavouriteDbHelper.class) {
         if (dbHelper == null) {
            dbHelper = new OpenHelper(context.getApplicationContext());
         }
      }
   }

   /** Adds the path; a path already there stays one row. */
   public void addFavourite(String path) {
      ContentValues values = new ContentValues();
      values.put("path", path);
      database = dbHelper.getWritableDatabase();
      database.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
   }

   public void remove(String path) {
      database = dbHelper.getWritableDatabase();
      database.delete(TABLE, "path = ?", new String[]{path});
   }

   /** A write failed for lack of space: the favourites read so far are used as they are. */
   public void onDatabaseFull() {
      Log.e("FavouriteDbHelper", "favourites database full");
   }

   static final class OpenHelper extends SQLiteOpenHelper {
      OpenHelper(Context context) {
         super(context, "favourites.db", null, 1);
      }

      @Override
      public void onCreate(SQLiteDatabase db) {
         db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, path TEXT NOT NULL UNIQUE)");
      }

      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      }
   }
}
