package sas.gallery.callbacks;

import app.gallery.tasks.b0_2;
import app.gallery.tasks.x;

public final class UpdateVaultMediaDateTakenAdapter extends b0_2 {
   public UpdateVaultMediaDateTakenAdapter(x database) {
      super(database);
   }

   @Override
   public final String c() {
      // Plain UPDATE that changes only date_taken, matching the path ignoring case.
      return "UPDATE fakeVaultMedia SET date_taken = ? WHERE full_path = ? COLLATE NOCASE";
   }
}
