/*
 * Deletes trashed vault rows whose deleted_ts is below the bound cutoff and never those at 0: with
 * cutoff 500, a row at 499 goes, rows at 0 or 500 stay.
 */
package sas.gallery.callbacks;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteExpiredVaultMediaAdapter extends SharedSQLiteStatement {
   public DeleteExpiredVaultMediaAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM fakeVaultMedia WHERE deleted_ts < ? AND deleted_ts != 0";
   }
}
