/*
 * Runs the hidden directory DAO on the worker thread and checks how it handles paths. An insert
 * replaces any row with the same path. Delete, update and rename find their row whatever the
 * letter case of the given path. The recycle bin row is stored under the plain path "recycle_bin"
 * and has a delete statement of its own.
 */
package sas.gallery.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import sas.gallery.callbacks.HiddenDirectoryDao;
import sas.gallery.models.HiddenDirectory;

public class HiddenDirectoryDaoTest extends DatabaseTest {
    private static HiddenDirectory folder(String path, int mediaCount) {
        return new HiddenDirectory(path, path + "/1.jpg", "Camera", mediaCount, 10L, 20L, 300L, 0, 1, "Camera");
    }

    @Test
    public void insertReplacesTheFolderOfTheSamePathAndDeleteRemovesIt() throws Exception {
        HiddenDirectoryDao dao = db().hiddenDirectoryDao();
        off(() -> {
            dao.insert(folder("/sdcard/DCIM/Camera", 1));
            // The second insert for the camera path replaces the first one, so its count is 3 and
            // the table holds two rows.
            dao.insert(folder("/sdcard/DCIM/Camera", 3));
            dao.insert(folder("/sdcard/Pictures", 2));
        });
        assertEquals(2, (int) off(() -> dao.getAll().size()));
        assertEquals(3, (int) off(() -> dao.getByPath("/sdcard/DCIM/Camera").mediaCount));
        assertNull(off(() -> dao.getByPath("/sdcard/Missing")));

        // The path is given in different case and still removes the camera row.
        off(() -> dao.deleteByPath("/SDCARD/dcim/camera"));
        assertNull(off(() -> dao.getByPath("/sdcard/DCIM/Camera")));
        assertEquals(1, (int) off(() -> dao.getAll().size()));
    }

    @Test
    public void updateRenameAndRecycleBinStatements() throws Exception {
        HiddenDirectoryDao dao = db().hiddenDirectoryDao();
        off(() -> {
            dao.insert(folder("/sdcard/Old", 1));
            dao.insert(folder("recycle_bin", 1));
            // The update matches the row written as "/sdcard/Old" even though it is given in lower
            // case.
            dao.updateDirectory("/sdcard/old", "/sdcard/Old/2.jpg", 7, 11L, 22L, 333L, 2, "x");
            // The arguments are thumbnail, name, new path and then the old path, with the old path
            // in upper case.
            dao.renameDirectory("/sdcard/New/2.jpg", "New", "/sdcard/New", "/sdcard/OLD");
            dao.deleteRecycleBin();
        });
        assertNull(off(() -> dao.getByPath("/sdcard/Old")));
        assertNull(off(() -> dao.getByPath("recycle_bin")));
        HiddenDirectory renamed = off(() -> dao.getByPath("/sdcard/New"));
        // The count and size come from the earlier update and survive the rename. The name and
        // thumbnail come from the rename.
        assertEquals(7, renamed.mediaCount);
        assertEquals(333L, renamed.size);
        assertEquals("New", renamed.filename);
        assertEquals("/sdcard/New/2.jpg", renamed.thumbnail);
    }
}
