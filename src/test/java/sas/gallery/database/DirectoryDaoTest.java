/*
 * Exercises the directory DAOs of the shared database, and runs every DAO call on the worker
 * thread through off(). The plain directory table is written, updated in bulk and searched by
 * path. Path matching ignores case there, since "/B" deletes "/b" and "/A" finds "/a". The photo
 * and video table stores a type number with each row, so the same path can be held once per type.
 * A delete by path clears that path from both types.
 */
package sas.gallery.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import callbacks.DirectoryDao;
import callbacks.PhotoVideoDirectoryDao;
import sas.gallery.models.Directory;

public class DirectoryDaoTest extends DatabaseTest {
    /**
     * Builds a row whose thumbnail is the path plus "/1.jpg" and whose count is the given value.
     * The other fields are fixed.
     */
    private static Directory folder(String path, int mediaCnt) {
        return new Directory(null, path, path + "/1.jpg", "name", mediaCnt, 10L, 20L, 30L, 0, 1, "", 0, 0, true);
    }

    private static List<String> paths(ArrayList<Directory> dirs) {
        List<String> paths = new ArrayList<>();
        // Each row becomes "path:count", for example "/a:5".
        for (Directory dir : dirs) paths.add(dir.path + ":" + dir.mediaCnt);
        return paths;
    }

    @Test
    public void directoriesAreWrittenBackReadAndDeletedByPath() throws Exception {
        DirectoryDao dao = db().directoryDao();
        off(() -> {
            dao.insert(folder("/a", 1));
            // updateAll overwrites "/a" so its count becomes 5, and adds "/b" with 2.
            dao.updateAll(List.of(folder("/a", 5), folder("/b", 2)));
            dao.deleteDirPath("/B");
        });
        assertEquals(List.of("/a:5"), off(() -> paths(dao.getAll())));
        assertEquals("/a/1.jpg", off(() -> dao.getByPath("/A")).tmb);
        assertNull(off(() -> dao.getByPath("/b")));
    }

    @Test
    public void photoAndVideoFoldersAreKeptApart() throws Exception {
        PhotoVideoDirectoryDao dao = db().photoVideoDirectoryDao();
        off(() -> {
            dao.insert(1, folder("/camera", 3));
            dao.insert(2, folder("/camera", 1));
            dao.insert(2, folder("/movies", 4));
        });
        assertEquals(List.of("/camera:3"), off(() -> paths(dao.getFolders(1))));
        assertEquals(List.of("/camera:1", "/movies:4"), off(() -> paths(dao.getFolders(2))));
        assertEquals(4, off(() -> dao.getByPath("/movies")).mediaCnt);

        // One delete removes "/camera" from type 1 and type 2 alike.
        off(() -> dao.deleteDirPath("/camera"));
        assertEquals(List.of(), off(() -> paths(dao.getFolders(1))));
        assertEquals(List.of("/movies:4"), off(() -> paths(dao.getFolders(2))));
    }
}
