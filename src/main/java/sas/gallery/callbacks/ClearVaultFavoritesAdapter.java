package sas.gallery.callbacks;

import app.gallery.tasks.b0_2;
import app.gallery.tasks.x;

public final class ClearVaultFavoritesAdapter extends b0_2 {
   public ClearVaultFavoritesAdapter(x database) {
      super(database);
   }

   @Override
   public final String c() {
      // No WHERE clause, so this clears the flag on every row, trashed ones included.
      return "UPDATE fakeVaultMedia SET is_favorite = 0";
   }
}
