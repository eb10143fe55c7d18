package sas.gallery.callbacks;

import java.util.ArrayList;

import ul.HiddenDirectory;

public interface HiddenDirectoryDao {
   void deleteByPath(String path);

   /**
    * The implementation returns null when no row has this path.
    */
   HiddenDirectory getByPath(String path);

   void insert(HiddenDirectory hiddenDirectory);

   ArrayList getAll();
}
