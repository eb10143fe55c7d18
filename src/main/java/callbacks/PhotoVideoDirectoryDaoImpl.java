/*
 * Splits folder rows between two tables, photoDirectories and videoDirectories, each with its own
 * DirectoryDaoImpl. Lookups try the photo table first, and deletes clear both tables.
 */
package callbacks;

import androidx.room.RoomDatabase;

import java.util.ArrayList;

import sas.gallery.models.Directory;

public final class PhotoVideoDirectoryDaoImpl implements PhotoVideoDirectoryDao {
   public final DirectoryDaoImpl photoDirectories;
   public final DirectoryDaoImpl videoDirectories;

   public PhotoVideoDirectoryDaoImpl(RoomDatabase database) {
      photoDirectories = new DirectoryDaoImpl(database, "photoDirectories");
      videoDirectories = new DirectoryDaoImpl(database, "videoDirectories");
   }

   private DirectoryDaoImpl of(int type) {
      // Only 2 selects videos. Any other value, such as 0 or 3, falls to photoDirectories.
      return type == 2 ? videoDirectories : photoDirectories;
   }

   @Override
   public DirectoryDao folders(int type) {
      return of(type);
   }

   @Override
   public ArrayList<Directory> getFolders(int type) {
      return of(type).getAll();
   }

   @Override
   public Directory getByPath(String path) {
      Directory directory = photoDirectories.getByPath(path);
      // A path stored in both tables returns the photo row.
      return directory != null ? directory : videoDirectories.getByPath(path);
   }

   @Override
   public void insert(int type, Directory directory) {
      of(type).insert(directory);
   }

   @Override
   public void deleteDirPath(String path) {
      // The caller gives no type, so the path is removed from both tables.
      photoDirectories.deleteDirPath(path);
      videoDirectories.deleteDirPath(path);
   }
}
