package app.gallery.tasks;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** The Room database (RoomDatabase), as far as TaskRunnable uses it. */
public interface Database {
    boolean isOpen();

    SupportSQLiteOpenHelper getOpenHelper();
}
