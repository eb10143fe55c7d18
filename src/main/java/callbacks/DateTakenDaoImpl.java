/*
 * Implements DateTakenDao with hand-written SQL through Statements. The insert statement is
 * prepared once in the constructor and reused for every row. getAll maps each result row by column
 * position, and insertAll runs all inserts inside one Room transaction.
 */
package callbacks;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import sas.gallery.database.Statements;
import sas.gallery.models.DateTaken;

public final class DateTakenDaoImpl implements DateTakenDao {
   public final RoomDatabase database;
   public final SharedSQLiteStatement insertStatement;

   public DateTakenDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertStatement = Statements.shared(database, "INSERT OR REPLACE INTO `date_takens` (`id`,`full_path`,`filename`,`parent_path`,`date_taken`,`last_fixed`,`last_modified`) VALUES (?,?,?,?,?,?,?)");
   }

   @Override
   public ArrayList<DateTaken> getAll() {
      // Columns are read by index, so the SELECT order must match the constructor's arguments. A
      // NULL id becomes null; the other columns are read directly.
      return Statements.query(database, "SELECT id, full_path, filename, parent_path, date_taken, last_fixed, last_modified FROM date_takens",
            c -> new DateTaken(c.isNull(0) ? null : c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getLong(4), c.getLong(5), c.getLong(6)));
   }

   @Override
   public void insertAll(List<DateTaken> dateTakens) {
      // One transaction for the whole list: if any insert throws, Room rolls back, and none of the
      // rows stay.
      database.runInTransaction(() -> {
         for (DateTaken d : dateTakens) {
            Statements.execute(database, insertStatement, d.id, d.path, d.name, d.parentPath, d.taken, d.lastFixed, d.modified);
         }
      });
   }
}
