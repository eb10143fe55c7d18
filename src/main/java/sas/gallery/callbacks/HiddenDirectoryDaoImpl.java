package sas.gallery.callbacks;

import android.database.Cursor;

import java.util.ArrayList;

import app.gallery.tasks.b0_2;
import app.gallery.tasks.x;
import app.gallery.tasks.z;
import kotlin.jvm.internal.Intrinsics;
import o1.f_2;
import ul.HiddenDirectory;

/**
 * Keeps only the insert and delete adapters. The other three are built in the constructor and then
 * dropped.
 */
public final class HiddenDirectoryDaoImpl implements HiddenDirectoryDao {
   public final x database;
   public final InsertHiddenDirectoryAdapter insertAdapter;
   public final DeleteHiddenDirectoryAdapter deleteAdapter;

   public HiddenDirectoryDaoImpl(x database) {
      this.database = database;
      this.insertAdapter = new InsertHiddenDirectoryAdapter(database);
      this.deleteAdapter = new DeleteHiddenDirectoryAdapter(database);
      new UpdateHiddenDirectoryAdapter(database);
      new UpdateHiddenDirectoryPathAdapter(database);
      new DeleteRecycleBinDirectoryAdapter(database);
   }

   @Override
   public final void deleteByPath(String path) {
      x db = this.database;
      db.b();
      b0_2 deleteStatement = deleteAdapter;
      f_2 statement = deleteStatement.a();
      if (path == null) {
         statement.T(1);
      } else {
         statement.g(1, path);
      }

      // The finally block runs j() and hands the statement back to deleteStatement on every exit,
      // including when x() or o() throws.
      db.c();

      try {
         statement.x();
         db.o();
      } finally {
         db.j();
         deleteStatement.d(statement);
      }
   }

   @Override
   public final HiddenDirectory getByPath(String path) {
      String noValue = null;
      // Unlike the delete and update statements, this match has no COLLATE NOCASE clause.
      z query = z.c(1, "SELECT path, thumbnail, filename, media_count, last_modified, date_taken, size, location, media_types, sort_value FROM  hiddenDirectories WHERE path = ?");
      query.g(1, path);
      x db = this.database;
      db.b();
      Cursor cursor = com.google.android.play.core.appupdate.d.w(db, query, false);

      HiddenDirectory result;
      try {
         result = null;
         if (cursor.moveToFirst()) {
            HiddenDirectory directory = new HiddenDirectory();
            String value;
            // Indexes 0 to 9 follow the SELECT column order, so keep the two in step.
            if (cursor.isNull(0)) {
               value = null;
            } else {
               value = cursor.getString(0);
            }

            Intrinsics.checkNotNullParameter(value, "<set-?>");
            directory.path = value;
            if (cursor.isNull(1)) {
               value = null;
            } else {
               value = cursor.getString(1);
            }

            Intrinsics.checkNotNullParameter(value, "<set-?>");
            directory.thumbnail = value;
            if (cursor.isNull(2)) {
               value = null;
            } else {
               value = cursor.getString(2);
            }

            Intrinsics.checkNotNullParameter(value, "<set-?>");
            directory.filename = value;
            directory.mediaCount = cursor.getInt(3);
            directory.lastModified = cursor.getLong(4);
            directory.dateTaken = cursor.getLong(5);
            directory.size = cursor.getLong(6);
            directory.location = cursor.getInt(7);
            directory.mediaTypes = cursor.getInt(8);
            if (cursor.isNull(9)) {
               value = noValue;
            } else {
               value = cursor.getString(9);
            }

            Intrinsics.checkNotNullParameter(value, "<set-?>");
            directory.sortValue = value;
            result = directory;
         }
      } finally {
         cursor.close();
         query.d();
      }

      return result;
   }

   @Override
   public final void insert(HiddenDirectory hiddenDirectory) {
      x db = this.database;
      db.b();
      db.c();

      try {
         insertAdapter.g(hiddenDirectory);
         db.o();
      } finally {
         db.j();
      }
   }

   @Override
   public final ArrayList getAll() {
      z query = z.c(0, "SELECT path, thumbnail, filename, media_count, last_modified, date_taken, size, location, media_types, sort_value FROM hiddenDirectories");
      x db = this.database;
      db.b();
      Cursor cursor = com.google.android.play.core.appupdate.d.w(db, query, false);

      ArrayList result;
      try {
         int count = cursor.getCount();
         ArrayList list = new ArrayList(count);

         // Both loops leave only through break rows, once moveToNext returns false. Each inner
         // pass maps exactly one row.
         rows:
         while(true) {
            while(true) {
               if (!cursor.moveToNext()) {
                  break rows;
               }

               HiddenDirectory directory = new HiddenDirectory();
               String value;
               if (cursor.isNull(0)) {
                  value = null;
               } else {
                  value = cursor.getString(0);
               }

               Intrinsics.checkNotNullParameter(value, "<set-?>");
               directory.path = value;
               if (cursor.isNull(1)) {
                  value = null;
               } else {
                  value = cursor.getString(1);
               }

               Intrinsics.checkNotNullParameter(value, "<set-?>");
               directory.thumbnail = value;
               if (cursor.isNull(2)) {
                  value = null;
               } else {
                  value = cursor.getString(2);
               }

               Intrinsics.checkNotNullParameter(value, "<set-?>");
               directory.filename = value;
               directory.mediaCount = cursor.getInt(3);
               directory.lastModified = cursor.getLong(4);
               directory.dateTaken = cursor.getLong(5);
               directory.size = cursor.getLong(6);
               directory.location = cursor.getInt(7);
               directory.mediaTypes = cursor.getInt(8);
               if (cursor.isNull(9)) {
                  value = null;
               } else {
                  value = cursor.getString(9);
               }

               Intrinsics.checkNotNullParameter(value, "<set-?>");
               directory.sortValue = value;
               list.add(directory);
            }
         }

         result = list;
      } finally {
         // Runs on every exit, so the cursor is closed even when mapping a row throws.
         cursor.close();
         query.d();
      }

      return result;
   }
}
