/*
 * Exercises two vault media DAOs, each call on the worker thread. The first is the fake vault
 * store, which keeps its rows in fakeVaultMedia. A row moved to the recycle bin must drop out of
 * folder listings. deleteOldRecycleBinItems must remove recycled rows whose time is below the
 * cutoff. clearRecycleBin must remove every recycled row. Parent path lookups ignore case. Raw
 * counts are read through the open helper, so recycled rows that queries hide are still counted.
 * The second DAO, the media vault DAO, is checked for bulk insert, path update and deletes.
 */
package sas.gallery.database;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import callbacks.FakeVaultMediaStore;
import sas.gallery.callbacks.MediaVaultDao;
import sas.gallery.models.Medium;

public class VaultMediaDaoTest extends DatabaseTest {
    private static Medium file(String parent, String name) {
        // Builds an image row whose path is the parent, a slash and the name. Sizes and dates are
        // fixed.
        return new Medium(null, name, parent + "/" + name, parent, 1L, 2L, 3L, Medium.TYPE_IMAGES, 0, false, 0L);
    }

    private static List<String> paths(ArrayList<Medium> media) {
        List<String> paths = new ArrayList<>();
        for (Medium medium : media) paths.add(medium.path);
        return paths;
    }

    @Test
    public void aFolderListsItsFilesOutsideTheRecycleBin() throws Exception {
        FakeVaultMediaStore dao = db().vaultMediaStore();
        off(() -> {
            dao.insert(file("/vault/Trip", "a.jpg"));
            dao.insert(file("/vault/Trip", "b.jpg"));
            dao.insert(file("/vault/Other", "c.jpg"));
            dao.moveToRecycleBin("/vault/Trip/b.jpg", 500L, "/vault/Trip/b.jpg");
        });
        // b.jpg is in the recycle bin and the parent path is given in different case, so only
        // a.jpg is listed.
        assertEquals(List.of("/vault/Trip/a.jpg"), off(() -> paths(dao.queryByParentPath("/VAULT/trip"))));
        assertEquals(List.of(), off(() -> paths(dao.queryByParentPath("/vault/Missing"))));
    }

    @Test
    public void recycleBinExpiryAndClearing() throws Exception {
        FakeVaultMediaStore dao = db().vaultMediaStore();
        off(() -> {
            dao.insert(file("/v", "kept.jpg"));
            dao.insert(file("/v", "old.jpg"));
            dao.insert(file("/v", "new.jpg"));
            dao.moveToRecycleBin("/v/old.jpg", 500L, "/v/old.jpg");
            dao.moveToRecycleBin("/v/new.jpg", 1500L, "/v/new.jpg");
            // With a cutoff of 1000, old.jpg (500) is removed and new.jpg (1500) stays, leaving
            // two rows: kept.jpg and new.jpg.
            dao.deleteOldRecycleBinItems(1000L);
        });
        assertEquals(2, (int) off(() -> countFakeVaultMedia()));
        // Clearing the bin removes new.jpg, so only kept.jpg is left.
        off(dao::clearRecycleBin);
        assertEquals(1, (int) off(() -> countFakeVaultMedia()));
        assertEquals(List.of("/v/kept.jpg"), off(() -> paths(dao.queryByParentPath("/v"))));
    }

    private static int countFakeVaultMedia() {
        // Counts every row in the table, including recycled rows that queryByParentPath leaves
        // out.
        try (android.database.Cursor c = db().getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM fakeVaultMedia")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void mediaRowsAreWrittenRenamedAndDeleted() throws Exception {
        MediaVaultDao dao = db().mediaVaultDao();
        off(() -> {
            dao.insertAll(List.of(file("/p", "a.jpg"), file("/p", "b.jpg"), file("/p", "c.jpg")));
            // Moves "/p/a.jpg", found through "/P/A.JPG", to "/q/z.jpg" under parent "/q".
            dao.updatePath("z.jpg", "/q/z.jpg", "/q", "/P/A.JPG");
            dao.deleteByPath("/p/b.jpg");
        });
        assertEquals(List.of("/p/c.jpg"), off(() -> paths(dao.queryByParentPath("/p"))));
        ArrayList<Medium> moved = off(() -> dao.queryByParentPath("/q"));
        assertEquals("z.jpg", moved.get(0).name);

        // The row handed to deleteMedia is the one read back from the database, not a newly built
        // one.
        off(() -> dao.deleteMedia(moved.get(0)));
        assertEquals(List.of("/p/c.jpg"), off(() -> paths(dao.getAll())));
    }
}
