/*
 * Deletes every fakeVaultMedia row with a nonzero deleted_ts, whatever its age, leaving only rows
 * at 0; VaultMediaDao.clearRecycleBin runs it.
 */
package sas.gallery.callbacks;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteTrashedVaultMediaAdapter extends SharedSQLiteStatement {
   public DeleteTrashedVaultMediaAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM fakeVaultMedia WHERE deleted_ts != 0";
   }
}
