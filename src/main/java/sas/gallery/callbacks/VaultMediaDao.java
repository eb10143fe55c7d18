/*
 * Runs the fakeVaultMedia table's SQL behind FakeVaultMediaStore. The constructor builds one
 * adapter per statement; insert and delete hand an entity adapter to runInTransaction, the other
 * changes pass an adapter and its arguments in placeholder order to Statements.execute, and
 * queryByParentPath maps cursor rows into Medium objects itself. deleted_ts ties the methods
 * together: 0 marks a live item, the only kind queryByParentPath returns, while moveToRecycleBin
 * sets it and deleteOldRecycleBinItems and clearRecycleBin delete rows where it is nonzero.
 */
package sas.gallery.callbacks;

import android.database.Cursor;

import java.util.ArrayList;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import callbacks.FakeVaultMediaStore;
import kotlin.jvm.internal.Intrinsics;
import sas.gallery.database.Statements;
import sas.gallery.models.Medium;

public final class VaultMediaDao implements FakeVaultMediaStore {
   public final RoomDatabase database;

   public final InsertVaultMediaAdapter insertAdapter;
   public final DeleteVaultMediaByIdAdapter deleteAdapter;
   public final DeleteVaultMediaByPathAdapter deleteByPathAdapter;
   public final DeleteExpiredVaultMediaAdapter deleteExpiredAdapter;
   public final UpdateVaultMediaPathAdapter updatePathAdapter;
   public final MarkVaultMediaDeletedAdapter moveToRecycleBinAdapter;
   public final UpdateVaultMediaDateTakenAdapter updateDateTakenAdapter;
   public final ClearVaultFavoritesAdapter clearFavoritesAdapter;
   public final DeleteTrashedVaultMediaAdapter clearRecycleBinAdapter;

   public VaultMediaDao(RoomDatabase database) {
      this.database = database;
      insertAdapter = new InsertVaultMediaAdapter(database);
      deleteAdapter = new DeleteVaultMediaByIdAdapter(database);
      deleteByPathAdapter = new DeleteVaultMediaByPathAdapter(database);
      deleteExpiredAdapter = new DeleteExpiredVaultMediaAdapter(database);
      updatePathAdapter = new UpdateVaultMediaPathAdapter(database);
      moveToRecycleBinAdapter = new MarkVaultMediaDeletedAdapter(database);
      updateDateTakenAdapter = new UpdateVaultMediaDateTakenAdapter(database);
      clearFavoritesAdapter = new ClearVaultFavoritesAdapter(database);
      clearRecycleBinAdapter = new DeleteTrashedVaultMediaAdapter(database);
   }

   @Override
   public final void insert(Medium medium) {
      // runInTransaction commits the insert, or rolls it back if it throws.
      database.runInTransaction(() -> insertAdapter.insert(medium));
   }

   @Override
   public final void delete(Medium... media) {
      // handleMultiple runs the id-matched delete once per Medium in the array, all in one
      // transaction; an empty array deletes nothing.
      database.runInTransaction(() -> deleteAdapter.handleMultiple(media));
   }

   @Override
   public final void deleteByPath(String path) {
      Statements.execute(database, deleteByPathAdapter, path);
   }

   @Override
   public final void deleteOldRecycleBinItems(long timestamp) {
      // Removes trashed rows older than timestamp: with timestamp 1000, a row at 999 goes while
      // rows at 0 or 1000 stay.
      Statements.execute(database, deleteExpiredAdapter, timestamp);
   }

   @Override
   public final void updatePath(String name, String path, String parentPath, String oldPath) {
      // name, path and parentPath fill the SET clause; oldPath, last, picks the row.
      Statements.execute(database, updatePathAdapter, name, path, parentPath, oldPath);
   }

   @Override
   public final void moveToRecycleBin(String newPath, long deletedTs, String oldPath) {
      // Only full_path and deleted_ts change, and parent_path keeps its old value; a nonzero
      // deletedTs hides the row from queryByParentPath.
      Statements.execute(database, moveToRecycleBinAdapter, newPath, deletedTs, oldPath);
   }

   @Override
   public final void updateDateTaken(String path, long taken) {
      // Arguments are swapped relative to this signature: taken fills SET date_taken and path the
      // WHERE clause.
      Statements.execute(database, updateDateTakenAdapter, taken, path);
   }

   @Override
   public final void clearFavorites() {
      Statements.execute(database, clearFavoritesAdapter);
   }

   @Override
   public final void clearRecycleBin() {
      Statements.execute(database, clearRecycleBinAdapter);
   }

   @Override
   public final ArrayList queryByParentPath(String parentPath) {
      // Only live rows (deleted_ts = 0) of the folder, matched ignoring case; id is not selected,
      // so medium.id is whatever a new Medium holds, not the row's id.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts FROM fakeVaultMedia WHERE deleted_ts = 0 AND parent_path = ? COLLATE NOCASE", 1);
      // A null parentPath binds NULL, which equals nothing in SQL, giving an empty list.
      if (parentPath == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, parentPath);
      }
      RoomDatabase db = this.database;
      db.assertNotMainThread();
      Cursor cursor = DBUtil.query(db, query, false);

      ArrayList result;
      try {
         int count = cursor.getCount();
         ArrayList list = new ArrayList(count);

         while(cursor.moveToNext()) {
            Medium medium = new Medium();
            String value;
            if (cursor.isNull(0)) {
               value = null;
            } else {
               value = cursor.getString(0);
            }

            // This Kotlin check throws when the column was NULL, so a NULL filename, full_path or
            // parent_path fails the read; the finally block still closes the cursor and releases
            // the query.
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            medium.name = value;
            if (cursor.isNull(1)) {
               value = null;
            } else {
               value = cursor.getString(1);
            }

            Intrinsics.checkNotNullParameter(value, "<set-?>");
            medium.path = value;
            if (cursor.isNull(2)) {
               value = null;
            } else {
               value = cursor.getString(2);
            }

            Intrinsics.checkNotNullParameter(value, "<set-?>");
            medium.parentPath = value;
            medium.modified = cursor.getLong(3);
            medium.taken = cursor.getLong(4);
            medium.size = cursor.getLong(5);
            medium.type = cursor.getInt(6);
            medium.videoDuration = cursor.getInt(7);
            boolean favorite;
            // Any nonzero is_favorite counts as true, matching the 1 or 0 that
            // InsertVaultMediaAdapter writes.
            if (cursor.getInt(8) != 0) {
               favorite = true;
            } else {
               favorite = false;
            }

            medium.isFavorite = favorite;
            medium.deletedTs = cursor.getLong(9);
            list.add(medium);
         }

         result = list;
      } finally {
         cursor.close();
         query.release();
      }

      return result;
   }
}
