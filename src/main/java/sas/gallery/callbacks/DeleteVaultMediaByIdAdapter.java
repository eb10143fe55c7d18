/*
 * Deletes fakeVaultMedia rows matched on id alone; Room's handleMultiple binds and runs the
 * statement once per Medium, as VaultMediaDao.delete uses it.
 */
package sas.gallery.callbacks;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import sas.gallery.models.Medium;

public final class DeleteVaultMediaByIdAdapter extends EntityDeletionOrUpdateAdapter<Medium> {
   public DeleteVaultMediaByIdAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Medium entity) {
      // A null id binds NULL, and id = NULL is never true in SQL, so such a Medium deletes
      // nothing.
      if (entity.id == null) {
         statement.bindNull(1);
      } else {
         statement.bindLong(1, entity.id);
      }
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `fakeVaultMedia` WHERE `id` = ?";
   }
}
