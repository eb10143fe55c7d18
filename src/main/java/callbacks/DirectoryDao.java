package callbacks;

import java.util.ArrayList;
import java.util.List;

import sas.gallery.models.Directory;

/**
 * The folders of the directories table, one row a path.
 */
public interface DirectoryDao {
   ArrayList<Directory> getAll();

   /** The folder at path, matched ignoring case, or null. */
   Directory getByPath(String path);

   /** Adds the folder, replacing the row of the same path. */
   void insert(Directory directory);

   /** Writes every folder back, as insert does. */
   void updateAll(List<Directory> directories);

   void deleteDirPath(String path);

   /** deleteDirPath under the name the photo-folder scan uses. */
   default void deleteByPath(String path) {
      deleteDirPath(path);
   }

   /** deleteDirPath under the name the video-folder scan uses. */
   default void removePath(String path) {
      deleteDirPath(path);
   }
}
