package callbacks;

import java.util.ArrayList;

import sas.gallery.models.Medium;

/**
 * The fake vault's files: the fakeVaultMedia table. A row with deletedTs other than 0 is in the
 * recycle bin; paths match ignoring case.
 */
public interface FakeVaultMediaStore {
   /** The files of a folder that are not in the recycle bin. */
   ArrayList<Medium> queryByParentPath(String parentPath);

   /** Adds the file, replacing the row of the same path. */
   void insert(Medium medium);

   /** Deletes the rows of these ids. */
   void delete(Medium... media);

   void deleteByPath(String path);

   /** Deletes the binned files that went to the bin before timestamp. */
   void deleteOldRecycleBinItems(long timestamp);

   void updatePath(String name, String path, String parentPath, String oldPath);

   /** Moves the file at oldPath to newPath in the recycle bin, binned at deletedTs. */
   void moveToRecycleBin(String newPath, long deletedTs, String oldPath);

   void updateDateTaken(String path, long taken);

   void clearFavorites();

   /** Deletes every file in the recycle bin. */
   void clearRecycleBin();
}
