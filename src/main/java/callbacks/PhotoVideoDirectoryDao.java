package callbacks;

import java.util.ArrayList;

import sas.gallery.models.Directory;

/**
 * The folders holding photos (type 1, photoDirectories) and those holding videos (type 2,
 * videoDirectories).
 */
public interface PhotoVideoDirectoryDao {
   ArrayList<Directory> getFolders(int type);

   /** The folders of type on their own: 1 photoDirectories, 2 videoDirectories. */
   DirectoryDao folders(int type);

   /** The photo folder at path, else the video folder, else null. */
   Directory getByPath(String path);

   /** Adds the folder to the list of type, replacing the row of the same path. */
   void insert(int type, Directory directory);

   /** Removes the folder from both lists. */
   void deleteDirPath(String path);
}
