/*
 * Deletes the fakeVaultMedia row whose full_path equals the bound path, ignoring ASCII case; no
 * other column, not even parent_path, takes part.
 */
package sas.gallery.callbacks;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteVaultMediaByPathAdapter extends SharedSQLiteStatement {
   public DeleteVaultMediaByPathAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM fakeVaultMedia WHERE full_path = ? COLLATE NOCASE";
   }
}
