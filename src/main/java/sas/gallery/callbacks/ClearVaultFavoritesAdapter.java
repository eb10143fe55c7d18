/*
 * Holds the SQL that sets is_favorite to 0 on every fakeVaultMedia row, trashed or not, with
 * nothing to bind; VaultMediaDao.clearFavorites runs it.
 */
package sas.gallery.callbacks;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class ClearVaultFavoritesAdapter extends SharedSQLiteStatement {
   public ClearVaultFavoritesAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "UPDATE fakeVaultMedia SET is_favorite = 0";
   }
}
