package callbacks;

import java.util.ArrayList;
import java.util.List;

import sas.gallery.models.DateTaken;

/**
 * The dates taken read from the files: the date_takens table, one row a path.
 */
public interface DateTakenDao {
   ArrayList<DateTaken> getAll();

   /** Adds the rows, each replacing the row of the same path. */
   void insertAll(List<DateTaken> dateTakens);
}
