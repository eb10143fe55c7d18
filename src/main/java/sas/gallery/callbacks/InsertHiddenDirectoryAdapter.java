package sas.gallery.callbacks;

import app.gallery.tasks.e_2;
import app.gallery.tasks.x;
import o1.f_2;
import ul.HiddenDirectory;

/**
 * Positions 1 to 11 follow the column list in c(). Moving a column in one means moving it in the
 * other.
 */
public final class InsertHiddenDirectoryAdapter extends e_2 {
   public InsertHiddenDirectoryAdapter(x database) {
      super(database);
   }

   @Override
   public final void e(f_2 statement, Object entity) {
      HiddenDirectory hiddenFolder = (HiddenDirectory) entity;
      Long id = hiddenFolder.id;
      if (id == null) {
         statement.T(1);
      } else {
         statement.l(1, id);
      }

      String str = hiddenFolder.path;
      if (str == null) {
         statement.T(2);
      } else {
         statement.g(2, str);
      }

      str = hiddenFolder.thumbnail;
      if (str == null) {
         statement.T(3);
      } else {
         statement.g(3, str);
      }

      str = hiddenFolder.filename;
      if (str == null) {
         statement.T(4);
      } else {
         statement.g(4, str);
      }

      statement.l(5, hiddenFolder.mediaCount);
      statement.l(6, hiddenFolder.lastModified);
      statement.l(7, hiddenFolder.dateTaken);
      statement.l(8, hiddenFolder.size);
      statement.l(9, hiddenFolder.location);
      statement.l(10, hiddenFolder.mediaTypes);
      // sort_value is bound last, at 11, matching its place at the end of the column list.
      str = hiddenFolder.sortValue;
      if (str == null) {
         statement.T(11);
      } else {
         statement.g(11, str);
      }

   }

   @Override
   public final String c() {
      // OR REPLACE makes a uniqueness clash delete the old row and insert this one, instead of
      // failing.
      return "INSERT OR REPLACE INTO `hiddenDirectories` (`id`,`path`,`thumbnail`,`filename`,`media_count`,`last_modified`,`date_taken`,`size`,`location`,`media_types`,`sort_value`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
   }
}
