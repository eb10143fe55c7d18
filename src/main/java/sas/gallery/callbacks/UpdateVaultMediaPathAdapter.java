/*
 * Moves a vault row, setting filename, full_path and parent_path where full_path matches the old
 * path ignoring case; OR REPLACE drops any row a unique clash hits.
 */
package sas.gallery.callbacks;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class UpdateVaultMediaPathAdapter extends SharedSQLiteStatement {
   public UpdateVaultMediaPathAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "UPDATE OR REPLACE fakeVaultMedia SET filename = ?, full_path = ?, parent_path = ? WHERE full_path = ? COLLATE NOCASE";
   }
}
