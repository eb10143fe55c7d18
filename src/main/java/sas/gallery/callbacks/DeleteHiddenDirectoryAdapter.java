package sas.gallery.callbacks;

import app.gallery.tasks.b0_2;
import app.gallery.tasks.x;

public final class DeleteHiddenDirectoryAdapter extends b0_2 {
   public DeleteHiddenDirectoryAdapter(x database) {
      super(database);
   }

   @Override
   public final String c() {
      // Removes every directory whose path matches ignoring ASCII case.
      return "DELETE FROM hiddenDirectories WHERE path = ? COLLATE NOCASE";
   }
}
