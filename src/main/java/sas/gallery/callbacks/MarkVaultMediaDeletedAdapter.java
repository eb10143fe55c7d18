/*
 * Moves a vault row to a new full_path and stamps deleted_ts, matched by old path ignoring case;
 * binds go new path, timestamp, old path, and OR REPLACE drops any row a unique clash hits.
 */
package sas.gallery.callbacks;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class MarkVaultMediaDeletedAdapter extends SharedSQLiteStatement {
   public MarkVaultMediaDeletedAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "UPDATE OR REPLACE fakeVaultMedia SET full_path = ?, deleted_ts = ? WHERE full_path = ? COLLATE NOCASE";
   }
}
