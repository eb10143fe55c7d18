/*
 * Turns a HiddenDirectory into one INSERT OR REPLACE row of hiddenDirectories: bind writes each
 * field into its placeholder, mapping a null id or null string to SQL NULL, and
 * HiddenDirectoryDaoImpl.insert runs it inside a transaction.
 */
package sas.gallery.callbacks;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import sas.gallery.models.HiddenDirectory;

/**
 * Positions 1 to 11 follow the column list in createQuery(). Moving a column in one means moving it in the
 * other.
 */
public final class InsertHiddenDirectoryAdapter extends EntityInsertionAdapter {
   public InsertHiddenDirectoryAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      // Any entity that is not a HiddenDirectory throws ClassCastException here, before anything
      // is bound.
      HiddenDirectory hiddenFolder = (HiddenDirectory) entity;
      Long id = hiddenFolder.id;
      if (id == null) {
         statement.bindNull(1);
      } else {
         statement.bindLong(1, id);
      }

      String value = hiddenFolder.path;
      if (value == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, value);
      }

      value = hiddenFolder.thumbnail;
      if (value == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, value);
      }

      value = hiddenFolder.filename;
      if (value == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, value);
      }

      // The int fields mediaCount, location and mediaTypes are widened to long, so no value is
      // lost; lastModified, dateTaken and size bind as they are.
      statement.bindLong(5, hiddenFolder.mediaCount);
      statement.bindLong(6, hiddenFolder.lastModified);
      statement.bindLong(7, hiddenFolder.dateTaken);
      statement.bindLong(8, hiddenFolder.size);
      statement.bindLong(9, hiddenFolder.location);
      statement.bindLong(10, hiddenFolder.mediaTypes);
      value = hiddenFolder.sortValue;
      if (value == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, value);
      }

   }

   @Override
   public final String createQuery() {
      // OR REPLACE: a row that clashes with an existing one on a unique key, such as the same id,
      // deletes that row first instead of failing.
      return "INSERT OR REPLACE INTO `hiddenDirectories` (`id`,`path`,`thumbnail`,`filename`,`media_count`,`last_modified`,`date_taken`,`size`,`location`,`media_types`,`sort_value`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
   }
}
