/*
 * Declares a vault-media store: lookup by parent path, single and bulk insert, delete by path or
 * by Medium objects, a move that sets name, full path and parent, and a read capped by a limit.
 */
package sas.gallery.callbacks;

import java.util.ArrayList;
import java.util.List;

import sas.gallery.models.Medium;

public interface MediaVaultDao {
   ArrayList queryByParentPath(String parentPath);

   void insertAll(List<Medium> media);

   void deleteByPath(String path);

   void updatePath(String filename, String fullPath, String parentPath, String oldPath);

   ArrayList getAll();

   void insert(Medium medium);

   ArrayList getMediaList();

   void deleteMedia(Medium... media);

   ArrayList getLimited(int limit);
}
