package sas.gallery.callbacks;

import app.gallery.tasks.b0_2;
import app.gallery.tasks.x;

public final class MarkVaultMediaDeletedAdapter extends b0_2 {
   public MarkVaultMediaDeletedAdapter(x database) {
      super(database);
   }

   @Override
   public final String c() {
      // Moves and trashes in one statement. A uniqueness clash on the new path replaces the other
      // row.
      return "UPDATE OR REPLACE fakeVaultMedia SET full_path = ?, deleted_ts = ? WHERE full_path = ? COLLATE NOCASE";
   }
}
