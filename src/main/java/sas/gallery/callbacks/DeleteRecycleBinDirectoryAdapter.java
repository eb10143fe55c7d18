/*
 * Deletes the hiddenDirectories row whose path is the fixed name recycle_bin in any ASCII case;
 * nothing is bound, and HiddenDirectoryDaoImpl.deleteRecycleBin runs it.
 */
package sas.gallery.callbacks;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteRecycleBinDirectoryAdapter extends SharedSQLiteStatement {
   public DeleteRecycleBinDirectoryAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM hiddenDirectories WHERE path = 'recycle_bin' COLLATE NOCASE";
   }
}
