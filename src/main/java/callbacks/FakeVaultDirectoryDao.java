package callbacks;

/**
 * The fake vault's folders: the FakeVaultDirectories table.
 */
public interface FakeVaultDirectoryDao extends DirectoryDao {
}
