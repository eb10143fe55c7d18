package sas.gallery.callbacks;

import java.util.ArrayList;

import sas.gallery.models.MediaItem;
import sas.gallery.models.FileDirItem;

/**
 * A host of MediaAdapter: insertItems takes the files to delete (FileDirItem), deleteItems the list
 * left after a delete (MediaItem).
 */
public interface TrashDao {
   default void insertItems(ArrayList<FileDirItem> items) {
      tryDeleteFiles(items);
   }

   void clearAll();

   void deleteItems(ArrayList<MediaItem> items);

   /** The list that used this host is closed. */
   default void close() {
   }

   /** MediaActivity's name for insertItems. */
   default void tryDeleteFiles(ArrayList<FileDirItem> items) {
   }
}
