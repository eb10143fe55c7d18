package sas.gallery.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import java.util.function.Function;

/**
 * What the DAOs share: an update or delete run in a transaction, and a query read into a list. The
 * arguments bind in order, a String as text, a number or boolean as an integer, null as NULL.
 */
public final class Statements {
   private Statements() {
   }

   /** Runs one of the DAO's shared statements; returns the number of rows changed. */
   public static int execute(RoomDatabase db, SharedSQLiteStatement shared, Object... args) {
      db.assertNotMainThread();
      SupportSQLiteStatement statement = shared.acquire();
      bind(statement, args);
      db.beginTransaction();
      try {
         int rows = statement.executeUpdateDelete();
         db.setTransactionSuccessful();
         return rows;
      } finally {
         db.endTransaction();
         shared.release(statement);
      }
   }

   /** A statement kept by a DAO and run through execute. */
   public static SharedSQLiteStatement shared(RoomDatabase db, String sql) {
      return new SharedSQLiteStatement(db) {
         @Override
         protected String createQuery() {
            return sql;
         }
      };
   }

   public static <T> ArrayList<T> query(RoomDatabase db, String sql, Function<Cursor, T> row, Object... args) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
      bind(query, args);
      db.assertNotMainThread();
      Cursor cursor = DBUtil.query(db, query, false);
      try {
         ArrayList<T> list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            list.add(row.apply(cursor));
         }
         return list;
      } finally {
         cursor.close();
         query.release();
      }
   }

   private static void bind(SupportSQLiteProgram program, Object[] args) {
      for (int i = 0; i < args.length; i++) {
         Object arg = args[i];
         if (arg == null) {
            program.bindNull(i + 1);
         } else if (arg instanceof String) {
            program.bindString(i + 1, (String) arg);
         } else if (arg instanceof Boolean) {
            program.bindLong(i + 1, (Boolean) arg ? 1 : 0);
         } else {
            program.bindLong(i + 1, ((Number) arg).longValue());
         }
      }
   }
}
