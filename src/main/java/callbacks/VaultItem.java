package callbacks;

import androidx.room.RoomDatabase;

/**
 * DuplicateGroupAdapter over the FakeVaultDirectories table.
 */
public final class VaultItem extends DirectoryDaoImpl implements DuplicateGroupAdapter {
   public VaultItem(RoomDatabase database) {
      super(database, "FakeVaultDirectories");
   }
}
