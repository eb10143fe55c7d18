/*
 * Room access to the media table. SELECT fixes the column order, read maps one row to a Medium,
 * and four statements are built once in the constructor and reused. insertAll and deleteMedia each
 * wrap their writes in one transaction. Only queryByParentPath and getMediaList skip binned rows
 * (deleted_ts other than 0); getAll and getLimited also return files in the recycle bin.
 */
package callbacks;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import sas.gallery.callbacks.MediaVaultDao;
import sas.gallery.database.Statements;
import sas.gallery.models.Medium;

/**
 * MediaVaultDao over the media table. A row with deleted_ts other than 0 is in the recycle bin;
 * paths match ignoring case.
 */
public final class MediaVaultDaoImpl implements MediaVaultDao {
   /**
    * Queries append WHERE or LIMIT to this string, and read indexes its columns, so the order must
    * not change.
    */
   static final String SELECT = "SELECT id, filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts FROM media";

   public final RoomDatabase database;
   public final SharedSQLiteStatement insertStatement;
   public final SharedSQLiteStatement deleteStatement;
   public final SharedSQLiteStatement deleteByPathStatement;
   public final SharedSQLiteStatement updatePathStatement;

   public MediaVaultDaoImpl(RoomDatabase database) {
      this.database = database;
      // INSERT OR REPLACE swaps out a row that clashes on a unique key; insert binds its values in
      // this column order.
      insertStatement = Statements.shared(database, "INSERT OR REPLACE INTO `media` (`id`,`filename`,`full_path`,`parent_path`,`last_modified`,`date_taken`,`size`,`type`,`video_duration`,`is_favorite`,`deleted_ts`) VALUES (?,?,?,?,?,?,?,?,?,?,?)");
      deleteStatement = Statements.shared(database, "DELETE FROM media WHERE id = ?");
      deleteByPathStatement = Statements.shared(database, "DELETE FROM media WHERE full_path = ? COLLATE NOCASE");
      // UPDATE OR REPLACE makes SQLite delete any row that would break a uniqueness constraint,
      // instead of failing the rename.
      updatePathStatement = Statements.shared(database, "UPDATE OR REPLACE media SET filename = ?, full_path = ?, parent_path = ? WHERE full_path = ? COLLATE NOCASE");
   }

   /** The files of a folder that are not in the recycle bin. */
   @Override
   public ArrayList<Medium> queryByParentPath(String parentPath) {
      // COLLATE NOCASE applies to the parent_path comparison, so "/Pics" also finds files stored
      // under "/pics".
      return Statements.query(database, SELECT + " WHERE deleted_ts = 0 AND parent_path = ? COLLATE NOCASE", MediaVaultDaoImpl::read, parentPath);
   }

   @Override
   public void insertAll(List<Medium> media) {
      // One transaction covers the whole list, so a failure part way leaves none of the rows
      // written.
      database.runInTransaction(() -> {
         for (Medium medium : media) {
            insert(medium);
         }
      });
   }

   @Override
   public void deleteByPath(String path) {
      Statements.execute(database, deleteByPathStatement, path);
   }

   @Override
   public void updatePath(String filename, String fullPath, String parentPath, String oldPath) {
      Statements.execute(database, updatePathStatement, filename, fullPath, parentPath, oldPath);
   }

   @Override
   public ArrayList<Medium> getAll() {
      return Statements.query(database, SELECT, MediaVaultDaoImpl::read);
   }

   /** Adds the file, replacing the row of the same path. */
   @Override
   public void insert(Medium m) {
      Statements.execute(database, insertStatement, m.id, m.name, m.path, m.parentPath, m.modified, m.taken, m.size, m.type, m.videoDuration, m.isFavorite, m.deletedTs);
   }

   /** The files that are not in the recycle bin. */
   @Override
   public ArrayList<Medium> getMediaList() {
      return Statements.query(database, SELECT + " WHERE deleted_ts = 0", MediaVaultDaoImpl::read);
   }

   /** Deletes the rows of these ids. */
   @Override
   public void deleteMedia(Medium... media) {
      // Deletes by id only, one shared statement run per file, all inside a single transaction.
      database.runInTransaction(() -> {
         for (Medium medium : media) {
            Statements.execute(database, deleteStatement, medium.id);
         }
      });
   }

   /** The first limit rows. */
   @Override
   public ArrayList<Medium> getLimited(int limit) {
      // With no ORDER BY, SQLite chooses which rows come back. A negative limit means no upper
      // bound in SQLite.
      return Statements.query(database, SELECT + " LIMIT ?", MediaVaultDaoImpl::read, limit);
   }

   static Medium read(Cursor c) {
      // A NULL id becomes null, and is_favorite is stored as an integer where any nonzero value
      // means true.
      return new Medium(c.isNull(0) ? null : c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getLong(4), c.getLong(5), c.getLong(6),
            c.getInt(7), c.getInt(8), c.getInt(9) != 0, c.getLong(10));
   }
}
