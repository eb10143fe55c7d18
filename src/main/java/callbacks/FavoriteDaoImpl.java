/*
 * Reads and writes favourite rows in the favorites table through Room. The insert and delete
 * statements are built once in the constructor and reused on every call.
 */
package callbacks;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;

import sas.gallery.database.Statements;
import sas.gallery.models.Favorite;

public final class FavoriteDaoImpl implements FavoriteDao {
   public final RoomDatabase database;
   public final SharedSQLiteStatement insertStatement;
   public final SharedSQLiteStatement deleteStatement;

   public FavoriteDaoImpl(RoomDatabase database) {
      this.database = database;
      // INSERT OR REPLACE swaps out a row that clashes on a unique key; the argument order in
      // insert must follow this column list.
      this.insertStatement = Statements.shared(database, "INSERT OR REPLACE INTO `favorites` (`id`,`full_path`,`filename`,`parent_path`) VALUES (?,?,?,?)");
      // COLLATE NOCASE removes a favourite whose stored path differs from the given one only in
      // case.
      this.deleteStatement = Statements.shared(database, "DELETE FROM favorites WHERE full_path = ? COLLATE NOCASE");
   }

   @Override
   public ArrayList<Favorite> getAll() {
      // A NULL id column becomes a null id.
      return Statements.query(database, "SELECT id, full_path, filename, parent_path FROM favorites",
            c -> new Favorite(c.isNull(0) ? null : c.getLong(0), c.getString(1), c.getString(2), c.getString(3)));
   }

   @Override
   public void insert(Favorite favorite) {
      Statements.execute(database, insertStatement, favorite.id, favorite.path, favorite.name, favorite.parentPath);
   }

   @Override
   public void deleteByPath(String path) {
      Statements.execute(database, deleteStatement, path);
   }
}
