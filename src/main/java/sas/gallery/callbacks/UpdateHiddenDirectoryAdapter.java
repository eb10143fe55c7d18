/*
 * Overwrites thumbnail, counts, dates, size and sort value of the hiddenDirectories row matched by
 * path ignoring case; path is the last of eight placeholders, and OR REPLACE drops any row a
 * unique clash hits.
 */
package sas.gallery.callbacks;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class UpdateHiddenDirectoryAdapter extends SharedSQLiteStatement {
   public UpdateHiddenDirectoryAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "UPDATE OR REPLACE hiddenDirectories SET thumbnail = ?, media_count = ?, last_modified = ?, date_taken = ?, size = ?, media_types = ?, sort_value = ? WHERE path = ? COLLATE NOCASE";
   }
}
