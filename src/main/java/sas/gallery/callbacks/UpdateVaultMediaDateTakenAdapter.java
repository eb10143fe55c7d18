/*
 * Sets date_taken on the fakeVaultMedia row matched by full_path ignoring case; the timestamp
 * binds first and the path second, the reverse of VaultMediaDao.updateDateTaken's parameters.
 */
package sas.gallery.callbacks;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class UpdateVaultMediaDateTakenAdapter extends SharedSQLiteStatement {
   public UpdateVaultMediaDateTakenAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "UPDATE fakeVaultMedia SET date_taken = ? WHERE full_path = ? COLLATE NOCASE";
   }
}
