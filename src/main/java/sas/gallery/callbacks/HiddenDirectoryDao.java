package sas.gallery.callbacks;

import java.util.ArrayList;

import sas.gallery.models.HiddenDirectory;

public interface HiddenDirectoryDao {
   void deleteByPath(String path);

   /**
    * The implementation returns null when no row has this path.
    */
   HiddenDirectory getByPath(String path);

   void insert(HiddenDirectory hiddenDirectory);

   /** Stores the folder at path as a hidden-folder row. */
   default void insert(String path) {
      insert(new HiddenDirectory(path));
   }

   /** insert under the name the hiding jobs use. */
   default void insertItems(HiddenDirectory hiddenDirectory) {
      insert(hiddenDirectory);
   }

   ArrayList getAll();

   /** Sets the figures of the folder at path (matched ignoring case). */
   void updateDirectory(String path, String thumbnail, int mediaCount, long lastModified, long dateTaken, long size, int mediaTypes, String sortValue);

   /** Moves the folder at oldPath to path, with its new thumbnail and name. */
   void renameDirectory(String thumbnail, String filename, String path, String oldPath);

   void deleteRecycleBin();
}
