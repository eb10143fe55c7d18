package sas.gallery.callbacks;

import android.database.Cursor;

import java.util.ArrayList;

import app.gallery.tasks.x;
import app.gallery.tasks.z;
import kotlin.jvm.internal.Intrinsics;
import ul.Medium;

/**
 * Runs its queries against the fakeVaultMedia table. Each call builds a fresh list.
 */
public final class VaultMediaDao implements FakeVaultMediaDao {
   public final x database;

   public VaultMediaDao(x database) {
      this.database = database;
      // The statement adapters are created with the DAO even though only the query below uses the database here
      new InsertVaultMediaAdapter(database);
      new DeleteVaultMediaByIdAdapter(database);
      new DeleteVaultMediaByPathAdapter(database);
      new DeleteExpiredVaultMediaAdapter(database);
      new UpdateVaultMediaPathAdapter(database);
      new MarkVaultMediaDeletedAdapter(database);
      new UpdateVaultMediaDateTakenAdapter(database);
      new ClearVaultFavoritesAdapter(database);
      new DeleteTrashedVaultMediaAdapter(database);
   }

   @Override
   public final ArrayList queryByParentPath(String str) {
      z query = z.c(1, "SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts FROM fakeVaultMedia WHERE deleted_ts = 0 AND parent_path = ? COLLATE NOCASE");
      if (str == null) {
         query.T(1);
      } else {
         query.g(1, str);
      }
      x db = this.database;
      db.b();
      Cursor cursor = com.google.android.play.core.appupdate.d.w(db, query, false);

      ArrayList result;
      try {
         // count only presizes the list. The loop still ends when moveToNext returns false.
         int count = cursor.getCount();
         ArrayList list = new ArrayList(count);

         while(cursor.moveToNext()) {
            Medium medium = new Medium();
            String value;
            // Cursor indexes 0 to 9 follow the SELECT column order, so both must change together.
            if (cursor.isNull(0)) {
               value = null;
            } else {
               value = cursor.getString(0);
            }

            Intrinsics.checkNotNullParameter(value, "<set-?>");
            medium.filename = value;
            if (cursor.isNull(1)) {
               value = null;
            } else {
               value = cursor.getString(1);
            }

            Intrinsics.checkNotNullParameter(value, "<set-?>");
            medium.fullPath = value;
            if (cursor.isNull(2)) {
               value = null;
            } else {
               value = cursor.getString(2);
            }

            Intrinsics.checkNotNullParameter(value, "<set-?>");
            medium.parentPath = value;
            medium.lastModified = cursor.getLong(3);
            medium.dateTaken = cursor.getLong(4);
            medium.size = cursor.getLong(5);
            medium.type = cursor.getInt(6);
            medium.videoDuration = cursor.getInt(7);
            boolean favorite;
            // Any nonzero stored value reads as a favorite, not just 1.
            if (cursor.getInt(8) != 0) {
               favorite = true;
            } else {
               favorite = false;
            }

            medium.isFavorite = favorite;
            medium.deletedTs = cursor.getLong(9);
            list.add(medium);
         }

         result = list;
      } finally {
         cursor.close();
         query.d();
      }

      return result;
   }
}
