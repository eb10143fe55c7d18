package sas.gallery.callbacks;

import app.gallery.tasks.b0_2;
import app.gallery.tasks.x;

public final class UpdateHiddenDirectoryPathAdapter extends b0_2 {
   public UpdateHiddenDirectoryPathAdapter(x database) {
      super(database);
   }

   @Override
   public final String c() {
      // Changes path with a plain UPDATE, so a uniqueness clash fails instead of replacing a row.
      return "UPDATE hiddenDirectories SET thumbnail = ?, filename = ?, path = ? WHERE path = ? COLLATE NOCASE";
   }
}
