package sas.gallery.callbacks;

import java.util.ArrayList;

import ul.MediaItem;
import z2.FileDirItem;

/**
 * Inserts take lists of MediaItem, while deletes take lists of FileDirItem.
 */
public interface TrashDao {
   void insertItems(ArrayList<MediaItem> items);

   void clearAll();

   void deleteItems(ArrayList<FileDirItem> items);
}
