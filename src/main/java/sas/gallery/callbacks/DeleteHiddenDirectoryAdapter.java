/*
 * Deletes the hiddenDirectories row whose path equals the one bound value, ignoring ASCII letter
 * case, so "/Pics" and "/pics" both match.
 */
package sas.gallery.callbacks;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteHiddenDirectoryAdapter extends SharedSQLiteStatement {
   public DeleteHiddenDirectoryAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM hiddenDirectories WHERE path = ? COLLATE NOCASE";
   }
}
