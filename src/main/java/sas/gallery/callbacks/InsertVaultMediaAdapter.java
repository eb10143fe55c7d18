/*
 * Writes one Medium as an INSERT OR REPLACE row of fakeVaultMedia, which VaultMediaDao.insert runs
 * in a transaction. Field names differ from columns: name goes to filename, path to full_path,
 * modified to last_modified, taken to date_taken.
 */
package sas.gallery.callbacks;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import sas.gallery.models.Medium;

/**
 * Binds one Medium into the fakeVaultMedia insert. Positions 1 to 11 follow the column
 * list in createQuery().
 */
public final class InsertVaultMediaAdapter extends EntityInsertionAdapter {
   public InsertVaultMediaAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      Medium entity = (Medium)item;
      Long id = entity.id;
      if (id == null) {
         statement.bindNull(1);
      } else {
         statement.bindLong(1, id);
      }

      String value = entity.name;
      if (value == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, value);
      }

      value = entity.path;
      if (value == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, value);
      }

      value = entity.parentPath;
      if (value == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, value);
      }

      statement.bindLong(5, entity.modified);
      statement.bindLong(6, entity.taken);
      statement.bindLong(7, entity.size);
      statement.bindLong(8, entity.type);
      statement.bindLong(9, entity.videoDuration);
      // SQLite has no boolean, so isFavorite is stored as 1 or 0; queryByParentPath reads any
      // nonzero value back as true.
      long favorite = 0L;
      if (entity.isFavorite) {
         favorite = 1L;
      }

      statement.bindLong(10, favorite);
      // deleted_ts 0 marks a live item: queryByParentPath lists only such rows, and the
      // recycle-bin deletes skip them.
      statement.bindLong(11, entity.deletedTs);
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `fakeVaultMedia` (`id`,`filename`,`full_path`,`parent_path`,`last_modified`,`date_taken`,`size`,`type`,`video_duration`,`is_favorite`,`deleted_ts`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
   }
}
