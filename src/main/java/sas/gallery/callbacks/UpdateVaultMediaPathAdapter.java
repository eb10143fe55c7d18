package sas.gallery.callbacks;

import app.gallery.tasks.b0_2;
import app.gallery.tasks.x;

public final class UpdateVaultMediaPathAdapter extends b0_2 {
   public UpdateVaultMediaPathAdapter(x database) {
      super(database);
   }

   @Override
   public final String c() {
      // Bind order is the new filename, full path and parent path, then the old path.
      return "UPDATE OR REPLACE fakeVaultMedia SET filename = ?, full_path = ?, parent_path = ? WHERE full_path = ? COLLATE NOCASE";
   }
}
