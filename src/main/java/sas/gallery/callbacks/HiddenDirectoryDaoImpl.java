/*
 * Reads and writes folder rows of the hiddenDirectories table. Each change has its own statement
 * adapter, built once in the constructor; deleteByPath and insert drive theirs inside a
 * transaction here, while updateDirectory, renameDirectory and deleteRecycleBin pass theirs with
 * arguments to Statements.execute. The two reads build a RoomSQLiteQuery, map cursor columns by
 * position into HiddenDirectory objects, and close the cursor and release the query in finally
 * blocks. The four methods that run SQL themselves call assertNotMainThread first, which Room uses
 * to reject main-thread calls unless the database allows them.
 */
package sas.gallery.callbacks;

import android.database.Cursor;

import java.util.ArrayList;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteStatement;
import sas.gallery.database.Statements;
import sas.gallery.models.HiddenDirectory;

/**
 * The hiddenDirectories table, through one statement adapter per change.
 */
public final class HiddenDirectoryDaoImpl implements HiddenDirectoryDao {
   public final RoomDatabase database;
   /**
    * Adapters live as long as this object; a statement taken with acquire() must be handed back
    * with release(), as deleteByPath does.
    */
   public final InsertHiddenDirectoryAdapter insertAdapter;
   public final DeleteHiddenDirectoryAdapter deleteAdapter;
   public final UpdateHiddenDirectoryAdapter updateAdapter;
   public final UpdateHiddenDirectoryPathAdapter renameAdapter;
   public final DeleteRecycleBinDirectoryAdapter deleteRecycleBinAdapter;

   public HiddenDirectoryDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new InsertHiddenDirectoryAdapter(database);
      this.deleteAdapter = new DeleteHiddenDirectoryAdapter(database);
      this.updateAdapter = new UpdateHiddenDirectoryAdapter(database);
      this.renameAdapter = new UpdateHiddenDirectoryPathAdapter(database);
      this.deleteRecycleBinAdapter = new DeleteRecycleBinDirectoryAdapter(database);
   }

   @Override
   public final void deleteByPath(String path) {
      RoomDatabase db = this.database;
      // This check runs before the statement is acquired, so a main-thread call throws with
      // nothing left to release.
      db.assertNotMainThread();
      SharedSQLiteStatement deleteStatement = deleteAdapter;
      SupportSQLiteStatement statement = deleteStatement.acquire();
      // A null path binds NULL; path = NULL is never true, so the delete then removes no row.
      if (path == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, path);
      }

      // The finally block ends the transaction and returns the statement to deleteStatement on every
      // exit, including when executeUpdateDelete() or setTransactionSuccessful() throws.
      db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
         deleteStatement.release(statement);
      }
   }

   @Override
   public final HiddenDirectory getByPath(String path) {
      // Unlike deleteByPath, this match has no COLLATE NOCASE: with "/Pics" stored,
      // getByPath("/pics") returns null. Columns 0 to 9 follow this SELECT list; id is not read.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT path, thumbnail, filename, media_count, last_modified, date_taken, size, location, media_types, sort_value FROM  hiddenDirectories WHERE path = ?", 1);
      query.bindString(1, path);
      RoomDatabase db = this.database;
      db.assertNotMainThread();
      Cursor cursor = DBUtil.query(db, query, false);

      HiddenDirectory result;
      try {
         // Stays null when no row matches; only the first row is mapped even if several match.
         result = null;
         if (cursor.moveToFirst()) {
            HiddenDirectory directory = new HiddenDirectory();
            String value;
            if (cursor.isNull(0)) {
               value = null;
            } else {
               value = cursor.getString(0);
            }

            // Kotlin's check throws when the column was NULL, so a NULL path, thumbnail, filename
            // or sort_value fails the whole read; the finally block still cleans up.
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            directory.path = value;
            if (cursor.isNull(1)) {
               value = null;
            } else {
               value = cursor.getString(1);
            }

            Intrinsics.checkNotNullParameter(value, "<set-?>");
            directory.thumbnail = value;
            if (cursor.isNull(2)) {
               value = null;
            } else {
               value = cursor.getString(2);
            }

            Intrinsics.checkNotNullParameter(value, "<set-?>");
            directory.filename = value;
            directory.mediaCount = cursor.getInt(3);
            directory.lastModified = cursor.getLong(4);
            directory.dateTaken = cursor.getLong(5);
            directory.size = cursor.getLong(6);
            directory.location = cursor.getInt(7);
            directory.mediaTypes = cursor.getInt(8);
            if (cursor.isNull(9)) {
               value = null;
            } else {
               value = cursor.getString(9);
            }

            Intrinsics.checkNotNullParameter(value, "<set-?>");
            directory.sortValue = value;
            result = directory;
         }
      } finally {
         // Closing the cursor and releasing the query back to Room's pool happen even when mapping
         // throws.
         cursor.close();
         query.release();
      }

      return result;
   }

   @Override
   public final void insert(HiddenDirectory hiddenDirectory) {
      RoomDatabase db = this.database;
      db.assertNotMainThread();
      // Wrapping the insert in a transaction means a failing insert leaves the table unchanged:
      // endTransaction rolls back unless setTransactionSuccessful ran.
      db.beginTransaction();

      try {
         insertAdapter.insert(hiddenDirectory);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }
   }

   @Override
   public final ArrayList getAll() {
      // No WHERE and no ORDER BY: every row comes back in whatever order SQLite yields, and an
      // empty table gives an empty list.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT path, thumbnail, filename, media_count, last_modified, date_taken, size, location, media_types, sort_value FROM hiddenDirectories", 0);
      RoomDatabase db = this.database;
      db.assertNotMainThread();
      Cursor cursor = DBUtil.query(db, query, false);

      ArrayList result;
      try {
         int count = cursor.getCount();
         ArrayList list = new ArrayList(count);

         // The labeled outer loop exists only to be left: the inner loop adds one directory per
         // row, and break rows exits both once moveToNext() returns false.
         rows:
         while(true) {
            while(true) {
               if (!cursor.moveToNext()) {
                  break rows;
               }

               HiddenDirectory directory = new HiddenDirectory();
               String value;
               if (cursor.isNull(0)) {
                  value = null;
               } else {
                  value = cursor.getString(0);
               }

               Intrinsics.checkNotNullParameter(value, "<set-?>");
               directory.path = value;
               if (cursor.isNull(1)) {
                  value = null;
               } else {
                  value = cursor.getString(1);
               }

               Intrinsics.checkNotNullParameter(value, "<set-?>");
               directory.thumbnail = value;
               if (cursor.isNull(2)) {
                  value = null;
               } else {
                  value = cursor.getString(2);
               }

               Intrinsics.checkNotNullParameter(value, "<set-?>");
               directory.filename = value;
               directory.mediaCount = cursor.getInt(3);
               directory.lastModified = cursor.getLong(4);
               directory.dateTaken = cursor.getLong(5);
               directory.size = cursor.getLong(6);
               directory.location = cursor.getInt(7);
               directory.mediaTypes = cursor.getInt(8);
               if (cursor.isNull(9)) {
                  value = null;
               } else {
                  value = cursor.getString(9);
               }

               Intrinsics.checkNotNullParameter(value, "<set-?>");
               directory.sortValue = value;
               list.add(directory);
            }
         }

         result = list;
      } finally {
         cursor.close();
         query.release();
      }

      return result;
   }

   @Override
   public final void updateDirectory(String path, String thumbnail, int mediaCount, long lastModified, long dateTaken, long size, int mediaTypes, String sortValue) {
      // Arguments go in the order of the adapter's placeholders, so path, first in this signature,
      // is passed last for the WHERE clause.
      Statements.execute(database, updateAdapter, thumbnail, mediaCount, lastModified, dateTaken, size, mediaTypes, sortValue, path);
   }

   @Override
   public final void renameDirectory(String thumbnail, String filename, String path, String oldPath) {
      // thumbnail, filename and the new path fill the SET clause; oldPath, last, picks the row,
      // ignoring case.
      Statements.execute(database, renameAdapter, thumbnail, filename, path, oldPath);
   }

   @Override
   public final void deleteRecycleBin() {
      // Removes only the row named recycle_bin; nothing is bound.
      Statements.execute(database, deleteRecycleBinAdapter);
   }
}
