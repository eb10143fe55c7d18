package sas.gallery.callbacks;

import app.gallery.tasks.b0_2;
import app.gallery.tasks.x;

public final class DeleteExpiredVaultMediaAdapter extends b0_2 {
   public DeleteExpiredVaultMediaAdapter(x database) {
      super(database);
   }

   @Override
   public final String c() {
      // With a cutoff of 1000, rows at 500 go, while rows at 0 and 1500 stay.
      return "DELETE FROM fakeVaultMedia WHERE deleted_ts < ? AND deleted_ts != 0";
   }
}
