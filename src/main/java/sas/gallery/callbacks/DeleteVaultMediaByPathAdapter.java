package sas.gallery.callbacks;

import app.gallery.tasks.b0_2;
import app.gallery.tasks.x;

public final class DeleteVaultMediaByPathAdapter extends b0_2 {
   public DeleteVaultMediaByPathAdapter(x database) {
      super(database);
   }

   @Override
   public final String c() {
      // Path match ignores ASCII case, so every differently cased copy is removed.
      return "DELETE FROM fakeVaultMedia WHERE full_path = ? COLLATE NOCASE";
   }
}
