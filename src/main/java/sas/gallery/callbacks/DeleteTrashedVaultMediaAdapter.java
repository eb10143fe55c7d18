package sas.gallery.callbacks;

import app.gallery.tasks.b0_2;
import app.gallery.tasks.x;

public final class DeleteTrashedVaultMediaAdapter extends b0_2 {
   public DeleteTrashedVaultMediaAdapter(x database) {
      super(database);
   }

   @Override
   public final String c() {
      // Removes every trashed row, whatever its deleted_ts, unlike the expiry delete.
      return "DELETE FROM fakeVaultMedia WHERE deleted_ts != 0";
   }
}
