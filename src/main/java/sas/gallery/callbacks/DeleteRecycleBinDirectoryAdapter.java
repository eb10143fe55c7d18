package sas.gallery.callbacks;

import app.gallery.tasks.b0_2;
import app.gallery.tasks.x;

public final class DeleteRecycleBinDirectoryAdapter extends b0_2 {
   public DeleteRecycleBinDirectoryAdapter(x database) {
      super(database);
   }

   @Override
   public final String c() {
      // The literal is fixed, and NOCASE also matches cased variants such as RECYCLE_BIN.
      return "DELETE FROM hiddenDirectories WHERE path = 'recycle_bin' COLLATE NOCASE";
   }
}
