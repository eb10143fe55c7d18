package callbacks;

import java.util.ArrayList;

import sas.gallery.models.Favorite;

/**
 * The favourite files of the favorites table, one row a path.
 */
public interface FavoriteDao {
   ArrayList<Favorite> getAll();

   /** Adds the favourite, replacing the row of the same path. */
   void insert(Favorite favorite);

   /** Removes the favourite at path, matched ignoring case. */
   void deleteByPath(String path);
}
