/*
 * Stores gallery folder rows in the Room table named at construction, or "directories" by default,
 * so one class serves several folder tables. The constructor builds the insert and delete
 * statements once and each later call reuses them. Reads select the fixed COLUMNS list and turn
 * each cursor row into a Directory through read. Paths are compared with COLLATE NOCASE, so
 * "/DCIM" and "/dcim" address the same row.
 */
package callbacks;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import sas.gallery.database.Statements;
import sas.gallery.models.Directory;

/**
 * DirectoryDao over one of the tables of folder rows (directories unless named).
 */
public class DirectoryDaoImpl implements DirectoryDao {
   public final RoomDatabase database;
   /**
    * Spliced into every SQL string inside backticks rather than bound, since SQLite cannot bind a
    * table name as a parameter.
    */
   public final String table;
   public final SharedSQLiteStatement insertStatement;
   public final SharedSQLiteStatement deleteStatement;

   public DirectoryDaoImpl(RoomDatabase database) {
      this(database, "directories");
   }

   public DirectoryDaoImpl(RoomDatabase database, String table) {
      this.database = database;
      this.table = table;
      // INSERT OR REPLACE deletes any row that clashes on a unique key before inserting; the
      // argument order in insert must follow this column list.
      this.insertStatement = Statements.shared(database, "INSERT OR REPLACE INTO `" + table + "` (`id`,`path`,`thumbnail`,`filename`,`media_count`,`last_modified`,`date_taken`,`size`,`location`,`media_types`,`sort_value`) VALUES (?,?,?,?,?,?,?,?,?,?,?)");
      this.deleteStatement = Statements.shared(database, "DELETE FROM `" + table + "` WHERE path = ? COLLATE NOCASE");
   }

   @Override
   public ArrayList<Directory> getAll() {
      return Statements.query(database, "SELECT " + COLUMNS + " FROM `" + table + "`", DirectoryDaoImpl::read);
   }

   @Override
   public Directory getByPath(String path) {
      ArrayList<Directory> found = Statements.query(database, "SELECT " + COLUMNS + " FROM `" + table + "` WHERE path = ? COLLATE NOCASE", DirectoryDaoImpl::read, path);
      // Gives the first match, or null when none; if rows differ only in case, whichever SQLite
      // returns first wins.
      return found.isEmpty() ? null : found.get(0);
   }

   @Override
   public void insert(Directory d) {
      Statements.execute(database, insertStatement, d.id, d.path, d.tmb, d.name, d.mediaCnt, d.modified, d.taken, d.size, d.location, d.types, d.sortValue);
   }

   @Override
   public void updateAll(List<Directory> directories) {
      // Runs all inserts in one transaction, so they commit together or not at all.
      database.runInTransaction(() -> {
         for (Directory directory : directories) {
            insert(directory);
         }
      });
   }

   @Override
   public void deleteDirPath(String path) {
      Statements.execute(database, deleteStatement, path);
   }

   /**
    * read takes columns by index, so this order and read's indexes must change together.
    */
   static final String COLUMNS = "id, path, thumbnail, filename, media_count, last_modified, date_taken, size, location, media_types, sort_value";

   static Directory read(Cursor c) {
      // A NULL id becomes null; the last three constructor arguments are fixed and not read from
      // the table.
      return new Directory(c.isNull(0) ? null : c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getInt(4), c.getLong(5), c.getLong(6), c.getLong(7), c.getInt(8), c.getInt(9), c.getString(10), 0, 0, true);
   }
}
