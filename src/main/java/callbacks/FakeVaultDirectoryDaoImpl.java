/*
 * Reuses DirectoryDaoImpl's SQL and row mapping against the FakeVaultDirectories table instead of
 * the default table.
 */
package callbacks;

import androidx.room.RoomDatabase;

/**
 * FakeVaultDirectoryDao over the FakeVaultDirectories table.
 */
public final class FakeVaultDirectoryDaoImpl extends DirectoryDaoImpl implements FakeVaultDirectoryDao {
   public FakeVaultDirectoryDaoImpl(RoomDatabase database) {
      super(database, "FakeVaultDirectories");
   }
}
