/*
 * Renames a hiddenDirectories row, setting thumbnail, filename and path where the old path matches
 * ignoring case; as a plain UPDATE, a constraint clash fails instead of replacing.
 */
package sas.gallery.callbacks;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class UpdateHiddenDirectoryPathAdapter extends SharedSQLiteStatement {
   public UpdateHiddenDirectoryPathAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "UPDATE hiddenDirectories SET thumbnail = ?, filename = ?, path = ? WHERE path = ? COLLATE NOCASE";
   }
}
