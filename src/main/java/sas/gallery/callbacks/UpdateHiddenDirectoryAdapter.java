package sas.gallery.callbacks;

import app.gallery.tasks.b0_2;
import app.gallery.tasks.x;

public final class UpdateHiddenDirectoryAdapter extends b0_2 {
   public UpdateHiddenDirectoryAdapter(x database) {
      super(database);
   }

   @Override
   public final String c() {
      // Path serves only as the match key here. A uniqueness clash replaces the conflicting row
      // instead of failing.
      return "UPDATE OR REPLACE hiddenDirectories SET thumbnail = ?, media_count = ?, last_modified = ?, date_taken = ?, size = ?, media_types = ?, sort_value = ? WHERE path = ? COLLATE NOCASE";
   }
}
