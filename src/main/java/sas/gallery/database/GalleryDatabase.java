package sas.gallery.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import callbacks.DateTakenDao;
import callbacks.DirectoryDao;
import callbacks.FakeVaultDirectoryDao;
import callbacks.FakeVaultMediaStore;
import callbacks.PhotoVideoDirectoryDao;
import callbacks.FavoriteDao;
import sas.gallery.callbacks.HiddenDirectoryDao;
import sas.gallery.callbacks.MediaVaultDao;

/**
 * The gallery's Room database (file gallery.db); GalleryDatabase_Impl is its generated form. Its
 * DAOs run off the main thread.
 */
public abstract class GalleryDatabase extends RoomDatabase {
   /** date_takens. */
   public abstract DateTakenDao dateTakenDao();

   /** directories. */
   public abstract DirectoryDao directoryDao();

   /** FakeVaultDirectories. */
   public abstract FakeVaultDirectoryDao fakeVaultDirectoryDao();

   /** fakeVaultMedia. */
   public abstract FakeVaultMediaStore vaultMediaStore();

   /** hiddenDirectories. */
   public abstract HiddenDirectoryDao hiddenDirectoryDao();

   /** media. */
   public abstract MediaVaultDao mediaVaultDao();

   /** photoDirectories and videoDirectories. */
   public abstract PhotoVideoDirectoryDao photoVideoDirectoryDao();

   /** favorites. */
   public abstract FavoriteDao favoriteDao();

   public static GalleryDatabase getInstance(Context context) {
      return Holder.getInstance(context);
   }

   /**
    * Holds the one database of the process, built on first use.
    */
   public static final class Holder {
      static GalleryDatabase instance;

      public static synchronized GalleryDatabase getInstance(Context context) {
         if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), GalleryDatabase.class, "gallery.db").build();
         }
         return instance;
      }
   }
}
