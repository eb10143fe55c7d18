package sas.gallery.callbacks;

import app.gallery.tasks.e_2;
import app.gallery.tasks.x;
import ul.VaultMediaEntity;

/**
 * Binds one VaultMediaEntity into the fakeVaultMedia insert. Positions 1 to 11 follow the column
 * list in c().
 */
public final class InsertVaultMediaAdapter extends e_2 {
   public InsertVaultMediaAdapter(x database) {
      super(database);
   }

   @Override
   public final void e(o1.f_2 statement, Object item) {
      VaultMediaEntity entity = (VaultMediaEntity)item;
      Long id = entity.id;
      if (id == null) {
         statement.T(1);
      } else {
         statement.l(1, id);
      }

      String value = entity.filename;
      if (value == null) {
         statement.T(2);
      } else {
         statement.g(2, value);
      }

      value = entity.fullPath;
      if (value == null) {
         statement.T(3);
      } else {
         statement.g(3, value);
      }

      value = entity.parentPath;
      if (value == null) {
         statement.T(4);
      } else {
         statement.g(4, value);
      }

      statement.l(5, entity.lastModified);
      statement.l(6, entity.dateTaken);
      statement.l(7, entity.size);
      statement.l(8, entity.type);
      statement.l(9, entity.videoDuration);
      // is_favorite is written only as 1 or 0. Readers treat any nonzero value as true.
      long favorite = 0L;
      if (entity.isFavorite) {
         favorite = 1L;
      }

      statement.l(10, favorite);
      statement.l(11, entity.deletedTs);
   }

   @Override
   public final String c() {
      // OR REPLACE makes a clash with a uniqueness constraint delete the old row and insert this
      // one, instead of failing.
      return "INSERT OR REPLACE INTO `fakeVaultMedia` (`id`,`filename`,`full_path`,`parent_path`,`last_modified`,`date_taken`,`size`,`type`,`video_duration`,`is_favorite`,`deleted_ts`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
   }
}
