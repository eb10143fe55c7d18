/*
 * Builds the concrete Room database behind GalleryDatabase: it holds the SQL for ten tables and
 * their unique indexes, checks an existing file against the same shapes, lists the tables for
 * change tracking, and hands out one shared instance of each DAO. Opening runs through
 * createOpenHelper(). The RoomOpenHelper it wraps creates the tables on a new file, and on an
 * older file it runs onPreMigrate, the migrations and onValidateSchema. After either path, onOpen
 * stores the connection and starts invalidation tracking before the registered callbacks hear of
 * it. The table list appears in createAllTables(), dropAllTables(), createInvalidationTracker()
 * and clearAllTables(), and onValidateSchema() repeats every column, so all copies have to change
 * together. Each DAO getter builds its object lazily under this instance's lock and passes the
 * database itself to the DAO constructor.
 */
package sas.gallery.database;

import android.content.Context;

import callbacks.DateTakenDao;
import callbacks.DateTakenDaoImpl;
import callbacks.DirectoryDao;
import callbacks.DirectoryDaoImpl;
import callbacks.FakeVaultDirectoryDao;
import callbacks.FakeVaultMediaStore;
import callbacks.PhotoVideoDirectoryDao;
import callbacks.PhotoVideoDirectoryDaoImpl;
import callbacks.FavoriteDao;
import callbacks.FavoriteDaoImpl;
import sas.gallery.callbacks.HiddenDirectoryDao;
import sas.gallery.callbacks.HiddenDirectoryDaoImpl;
import sas.gallery.callbacks.MediaVaultDao;
import callbacks.MediaVaultDaoImpl;
import callbacks.FakeVaultDirectoryDaoImpl;
import sas.gallery.callbacks.VaultMediaDao;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the DAO fields that the getters at the end fill in, and the open-helper delegate that
 * defines the schema at version 5. It uses the inherited mDatabase and mCallbacks: onOpen writes
 * the first, and dropAllTables, onCreate and onOpen read the second.
 */
public final class GalleryDatabase_Impl extends GalleryDatabase {
  /**
   * Each DAO field starts null and is set once by its getter. Volatile lets a thread that reads
   * the field without taking the lock see the fully built object, and the getters' fast path
   * relies on that.
   */
  public volatile DateTakenDaoImpl _dateTakenDao;

  public volatile DirectoryDaoImpl _directoryDao;

  /**
   * The getter hands this out as FakeVaultDirectoryDao, so the field type must stay assignable to
   * that return type.
   */
  public volatile FakeVaultDirectoryDaoImpl _fakeVaultDirectoryDao;

  /**
   * Declared as VaultMediaDao, built with new VaultMediaDao(this) and handed out by
   * vaultMediaStore() as FakeVaultMediaStore, so VaultMediaDao must stay assignable to that return
   * type.
   */
  public volatile VaultMediaDao _vaultMediaStore;

  public volatile HiddenDirectoryDaoImpl _hiddenDirectoryDao;

  public volatile MediaVaultDaoImpl _mediaVaultDao;

  public volatile PhotoVideoDirectoryDaoImpl _photoVideoDirectoryDao;

  public volatile FavoriteDaoImpl _favoriteDao;

  /**
   * Lists every table created in createAllTables(), ten in all; the two empty maps mean no shadow tables and no
   * views are declared. A table added to createAllTables() but not here is left out of this list.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Observers can only be registered for names in this list. When a write changes one of these
    // ten tables, the tracker marks that table invalid and notifies the observers registered on
    // it. Each name here must be spelled as in the CREATE statements.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "directories", "media", "widgets", "date_takens", "favorites", "hiddenDirectories", "photoDirectories", "videoDirectories", "FakeVaultDirectories", "fakeVaultMedia");
  }

  /**
   * Wraps the schema delegate below in a RoomOpenHelper, then asks the factory from the builder
   * configuration for the SQLite helper that works on the file itself.
   */
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 5 is the schema version that RoomOpenHelper compares with the version stored in the file. A
    // lower stored version triggers migrations, or a rebuild through dropAllTables() and
    // createAllTables() when the builder allows destructive fallback. A new file is created at 5
    // directly. Raising this number without a matching Migration makes opening fail unless that
    // fallback is set.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public final void createAllTables(final SupportSQLiteDatabase connection) {
        // IF NOT EXISTS keeps each statement idempotent. A table that already exists, even in an
        // older shape, is left untouched, and it is onValidateSchema() that then reports the
        // difference.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `directories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `path` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `filename` TEXT NOT NULL, `media_count` INTEGER NOT NULL, `last_modified` INTEGER NOT NULL, `date_taken` INTEGER NOT NULL, `size` INTEGER NOT NULL, `location` INTEGER NOT NULL, `media_types` INTEGER NOT NULL, `sort_value` TEXT NOT NULL)");
        // The unique index on path means a second directories row with the same path violates the
        // constraint. What happens then depends on the conflict clause of the statement that
        // inserts it.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_directories_path` ON `directories` (`path`)");
        // media and fakeVaultMedia share the same eleven columns, and the five directory tables
        // share the same eleven columns; a change to one shape usually has to be made in each
        // copy, here and in onValidateSchema().
        connection.execSQL("CREATE TABLE IF NOT EXISTS `media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `filename` TEXT NOT NULL, `full_path` TEXT NOT NULL, `parent_path` TEXT NOT NULL, `last_modified` INTEGER NOT NULL, `date_taken` INTEGER NOT NULL, `size` INTEGER NOT NULL, `type` INTEGER NOT NULL, `video_duration` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `deleted_ts` INTEGER NOT NULL)");
        // full_path is the unique key here, so two media rows may share a filename or a
        // parent_path but never the whole path. date_takens, favorites and fakeVaultMedia follow
        // the same rule with their own indexes.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_media_full_path` ON `media` (`full_path`)");
        // widgets has its own AUTOINCREMENT id, but the unique index on widget_id allows at most
        // one row per widget_id. For example, two rows with widget_id 7 cannot both exist.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `widgets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `widget_id` INTEGER NOT NULL, `folder_path` TEXT NOT NULL)");
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_widgets_widget_id` ON `widgets` (`widget_id`)");
        // Every column except id is NOT NULL with no default, so each insert into date_takens must
        // supply date_taken, last_fixed and last_modified along with the three path columns.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `date_takens` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `full_path` TEXT NOT NULL, `filename` TEXT NOT NULL, `parent_path` TEXT NOT NULL, `date_taken` INTEGER NOT NULL, `last_fixed` INTEGER NOT NULL, `last_modified` INTEGER NOT NULL)");
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_date_takens_full_path` ON `date_takens` (`full_path`)");
        // No foreign key links favorites to media. Nothing in the schema stops a favorites row
        // from naming a full_path that has no media row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `full_path` TEXT NOT NULL, `filename` TEXT NOT NULL, `parent_path` TEXT NOT NULL)");
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_favorites_full_path` ON `favorites` (`full_path`)");
        connection.execSQL("CREATE TABLE IF NOT EXISTS `hiddenDirectories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `path` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `filename` TEXT NOT NULL, `media_count` INTEGER NOT NULL, `last_modified` INTEGER NOT NULL, `date_taken` INTEGER NOT NULL, `size` INTEGER NOT NULL, `location` INTEGER NOT NULL, `media_types` INTEGER NOT NULL, `sort_value` TEXT NOT NULL)");
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_hiddenDirectories_path` ON `hiddenDirectories` (`path`)");
        // Each directory-shaped table has its own AUTOINCREMENT sequence and its own unique path
        // index. One path may therefore appear once in each of the five tables at the same time.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `photoDirectories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `path` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `filename` TEXT NOT NULL, `media_count` INTEGER NOT NULL, `last_modified` INTEGER NOT NULL, `date_taken` INTEGER NOT NULL, `size` INTEGER NOT NULL, `location` INTEGER NOT NULL, `media_types` INTEGER NOT NULL, `sort_value` TEXT NOT NULL)");
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_photoDirectories_path` ON `photoDirectories` (`path`)");
        connection.execSQL("CREATE TABLE IF NOT EXISTS `videoDirectories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `path` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `filename` TEXT NOT NULL, `media_count` INTEGER NOT NULL, `last_modified` INTEGER NOT NULL, `date_taken` INTEGER NOT NULL, `size` INTEGER NOT NULL, `location` INTEGER NOT NULL, `media_types` INTEGER NOT NULL, `sort_value` TEXT NOT NULL)");
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_videoDirectories_path` ON `videoDirectories` (`path`)");
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FakeVaultDirectories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `path` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `filename` TEXT NOT NULL, `media_count` INTEGER NOT NULL, `last_modified` INTEGER NOT NULL, `date_taken` INTEGER NOT NULL, `size` INTEGER NOT NULL, `location` INTEGER NOT NULL, `media_types` INTEGER NOT NULL, `sort_value` TEXT NOT NULL)");
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FakeVaultDirectories_path` ON `FakeVaultDirectories` (`path`)");
        connection.execSQL("CREATE TABLE IF NOT EXISTS `fakeVaultMedia` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `filename` TEXT NOT NULL, `full_path` TEXT NOT NULL, `parent_path` TEXT NOT NULL, `last_modified` INTEGER NOT NULL, `date_taken` INTEGER NOT NULL, `size` INTEGER NOT NULL, `type` INTEGER NOT NULL, `video_duration` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `deleted_ts` INTEGER NOT NULL)");
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_fakeVaultMedia_full_path` ON `fakeVaultMedia` (`full_path`)");
        // room_master_table is not one of the ten app tables. It is absent from the tracker list,
        // from dropAllTables() and from clearAllTables().
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps a single row. Running this again after
        // dropAllTables(), which leaves the master table in place, overwrites the hash instead of
        // adding a second row. This string must equal the first hash passed to RoomOpenHelper
        // below, because a mismatch with the stored value makes the open fail.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b544af8bbf9878d491229e4b90134436')");
      }

      // RoomOpenHelper calls this when it rebuilds the schema instead of migrating, and follows it
      // with createAllTables(). Dropping a table also drops its indexes, so no DROP INDEX
      // statements are needed.
      @Override
      public final void dropAllTables(final SupportSQLiteDatabase connection) {
        // Drops the same ten tables that createAllTables() creates; IF EXISTS lets this run when some of them
        // were never made. The master table is not dropped here.
        connection.execSQL("DROP TABLE IF EXISTS `directories`");
        connection.execSQL("DROP TABLE IF EXISTS `media`");
        connection.execSQL("DROP TABLE IF EXISTS `widgets`");
        connection.execSQL("DROP TABLE IF EXISTS `date_takens`");
        connection.execSQL("DROP TABLE IF EXISTS `favorites`");
        connection.execSQL("DROP TABLE IF EXISTS `hiddenDirectories`");
        connection.execSQL("DROP TABLE IF EXISTS `photoDirectories`");
        connection.execSQL("DROP TABLE IF EXISTS `videoDirectories`");
        connection.execSQL("DROP TABLE IF EXISTS `FakeVaultDirectories`");
        connection.execSQL("DROP TABLE IF EXISTS `fakeVaultMedia`");
        // The null check lets this run when no callback list was set; with an empty list the loop
        // simply does nothing.
        final List<?> _callbacks = GalleryDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          final int size = _callbacks.size();
          for (int i = 0; i < size; i++) {
            // the callbacks do nothing on this event; only a null entry fails here
            GalleryDatabase_Impl.this.mCallbacks.get(i).getClass();
          }
        }
      }

      // Runs once for a file, after createAllTables() has built it, and not on later opens of the
      // same file.
      @Override
      public final void onCreate(final SupportSQLiteDatabase connection) {
        final List<?> _callbacks = GalleryDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          final int size = _callbacks.size();
          for (int i = 0; i < size; i++) {
            // the callbacks do nothing on this event; only a null entry fails here
            GalleryDatabase_Impl.this.mCallbacks.get(i).getClass();
          }
        }
      }

      // The connection is stored in field mDatabase first, so the field already holds it when internalInitInvalidationTracker and each
      // callback run.
      @Override
      public final void onOpen(final SupportSQLiteDatabase connection) {
        GalleryDatabase_Impl.this.mDatabase = connection;
        GalleryDatabase_Impl.this.internalInitInvalidationTracker(connection);
        final List<?> _callbacks = GalleryDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          final int size = _callbacks.size();
          for (int i = 0; i < size; i++) {
            // Callbacks run in list order and each gets the same connection. An exception from one
            // stops the rest and propagates out of the open.
            GalleryDatabase_Impl.this.mCallbacks.get(i).onOpen(connection);
          }
        }
      }

      // Left empty. RoomOpenHelper calls it after the migrations and a passing onValidateSchema(),
      // and it adds no step of its own.
      @Override
      public final void onPostMigrate(final SupportSQLiteDatabase connection) {
      }

      @Override
      public final void onPreMigrate(final SupportSQLiteDatabase connection) {
        // Runs before any Migration and removes the triggers Room uses to keep FTS content tables
        // in sync. None of the ten tables here is an FTS table.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // Compares the expected shape of each table with what the connection actually holds, in the
      // same order as createAllTables(). It returns at the first mismatch, so only one table is reported per
      // call, and succeeds only after all ten match.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase connection) {
        // The expected descriptions are built fresh on each call, and nothing is cached between
        // opens. Every open that reaches validation therefore repeats all ten TableInfo.read
        // calls, in table order.
        final HashMap<String, TableInfo.Column> _columnsDirectories = new HashMap<String, TableInfo.Column>(11);
        // Every descriptor must agree with its column in the CREATE statement of createAllTables(); the id entry
        // differs from the others because id alone is the primary key and is declared without NOT
        // NULL.
        _columnsDirectories.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        // The Column arguments are name, declared type, NOT NULL flag, primary-key position,
        // default value and origin. For path they are TEXT, NOT NULL, outside the key (0) and no
        // default (null).
        _columnsDirectories.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        _columnsDirectories.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        _columnsDirectories.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, 1));
        _columnsDirectories.put("media_count", new TableInfo.Column("media_count", "INTEGER", true, 0, null, 1));
        _columnsDirectories.put("last_modified", new TableInfo.Column("last_modified", "INTEGER", true, 0, null, 1));
        _columnsDirectories.put("date_taken", new TableInfo.Column("date_taken", "INTEGER", true, 0, null, 1));
        _columnsDirectories.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsDirectories.put("location", new TableInfo.Column("location", "INTEGER", true, 0, null, 1));
        _columnsDirectories.put("media_types", new TableInfo.Column("media_types", "INTEGER", true, 0, null, 1));
        _columnsDirectories.put("sort_value", new TableInfo.Column("sort_value", "TEXT", true, 0, null, 1));
        // An empty foreign-key set means the table on disk must have none. A FOREIGN KEY clause
        // added to the CREATE statement without a matching entry here would make this check fail.
        final HashSet _foreignKeysDirectories = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDirectories = new HashSet<TableInfo.Index>(1);
        // The index name, unique flag, column list and ASC order must match the CREATE UNIQUE
        // INDEX statement in createAllTables() exactly.
        _indicesDirectories.add(new TableInfo.Index("index_directories_path", true, Arrays.asList("path"), Arrays.asList("ASC")));
        final TableInfo _infoDirectories = new TableInfo("directories", _columnsDirectories, _foreignKeysDirectories, _indicesDirectories);
        final TableInfo _existingDirectories = TableInfo.read(connection, "directories");
        // Example: a file whose directories table lacks sort_value reads back with ten columns
        // instead of eleven. equals() is then false, and the result carries both descriptions.
        // RoomOpenHelper treats a false result as a failed open and reports this text.
        if (! _infoDirectories.equals(_existingDirectories)) {
          // The text in parentheses only labels the message and plays no part in the comparison.
          return new RoomOpenHelper.ValidationResult(false, "directories(sas.gallery.models.Directory).\n"
                  + " Expected:\n" + _infoDirectories + "\n"
                  + " Found:\n" + _existingDirectories);
        }
        // The media check is reached only if directories passed. It expects the eleven media
        // columns, with one unique index on full_path rather than on path.
        final HashMap<String, TableInfo.Column> _columnsMedia = new HashMap<String, TableInfo.Column>(11);
        _columnsMedia.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsMedia.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, 1));
        _columnsMedia.put("full_path", new TableInfo.Column("full_path", "TEXT", true, 0, null, 1));
        _columnsMedia.put("parent_path", new TableInfo.Column("parent_path", "TEXT", true, 0, null, 1));
        _columnsMedia.put("last_modified", new TableInfo.Column("last_modified", "INTEGER", true, 0, null, 1));
        _columnsMedia.put("date_taken", new TableInfo.Column("date_taken", "INTEGER", true, 0, null, 1));
        _columnsMedia.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsMedia.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsMedia.put("video_duration", new TableInfo.Column("video_duration", "INTEGER", true, 0, null, 1));
        _columnsMedia.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, 1));
        _columnsMedia.put("deleted_ts", new TableInfo.Column("deleted_ts", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysMedia = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesMedia = new HashSet<TableInfo.Index>(1);
        _indicesMedia.add(new TableInfo.Index("index_media_full_path", true, Arrays.asList("full_path"), Arrays.asList("ASC")));
        final TableInfo _infoMedia = new TableInfo("media", _columnsMedia, _foreignKeysMedia, _indicesMedia);
        final TableInfo _existingMedia = TableInfo.read(connection, "media");
        if (! _infoMedia.equals(_existingMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "media(sas.gallery.models.Medium).\n"
                  + " Expected:\n" + _infoMedia + "\n"
                  + " Found:\n" + _existingMedia);
        }
        // widgets has three columns. Because checks stop at the first mismatch, a broken widgets
        // table is reported only once directories and media both match.
        final HashMap<String, TableInfo.Column> _columnsWidgets = new HashMap<String, TableInfo.Column>(3);
        _columnsWidgets.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsWidgets.put("widget_id", new TableInfo.Column("widget_id", "INTEGER", true, 0, null, 1));
        _columnsWidgets.put("folder_path", new TableInfo.Column("folder_path", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysWidgets = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesWidgets = new HashSet<TableInfo.Index>(1);
        _indicesWidgets.add(new TableInfo.Index("index_widgets_widget_id", true, Arrays.asList("widget_id"), Arrays.asList("ASC")));
        final TableInfo _infoWidgets = new TableInfo("widgets", _columnsWidgets, _foreignKeysWidgets, _indicesWidgets);
        final TableInfo _existingWidgets = TableInfo.read(connection, "widgets");
        if (! _infoWidgets.equals(_existingWidgets)) {
          return new RoomOpenHelper.ValidationResult(false, "widgets(com.gallerytools.gallery.pro.models.Widget).\n"
                  + " Expected:\n" + _infoWidgets + "\n"
                  + " Found:\n" + _existingWidgets);
        }
        // last_fixed appears only in this table. If the file lets that column hold NULL, it reads
        // back with notNull false and fails this check even when every other column matches.
        final HashMap<String, TableInfo.Column> _columnsDateTakens = new HashMap<String, TableInfo.Column>(7);
        _columnsDateTakens.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDateTakens.put("full_path", new TableInfo.Column("full_path", "TEXT", true, 0, null, 1));
        _columnsDateTakens.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, 1));
        _columnsDateTakens.put("parent_path", new TableInfo.Column("parent_path", "TEXT", true, 0, null, 1));
        _columnsDateTakens.put("date_taken", new TableInfo.Column("date_taken", "INTEGER", true, 0, null, 1));
        _columnsDateTakens.put("last_fixed", new TableInfo.Column("last_fixed", "INTEGER", true, 0, null, 1));
        _columnsDateTakens.put("last_modified", new TableInfo.Column("last_modified", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDateTakens = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDateTakens = new HashSet<TableInfo.Index>(1);
        _indicesDateTakens.add(new TableInfo.Index("index_date_takens_full_path", true, Arrays.asList("full_path"), Arrays.asList("ASC")));
        final TableInfo _infoDateTakens = new TableInfo("date_takens", _columnsDateTakens, _foreignKeysDateTakens, _indicesDateTakens);
        final TableInfo _existingDateTakens = TableInfo.read(connection, "date_takens");
        if (! _infoDateTakens.equals(_existingDateTakens)) {
          return new RoomOpenHelper.ValidationResult(false, "date_takens(sas.gallery.models.DateTaken).\n"
                  + " Expected:\n" + _infoDateTakens + "\n"
                  + " Found:\n" + _existingDateTakens);
        }
        // The primary key is id alone, at position 1. The descriptor records no AUTOINCREMENT
        // flag, so that keyword is not part of what this check compares.
        final HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<String, TableInfo.Column>(4);
        _columnsFavorites.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsFavorites.put("full_path", new TableInfo.Column("full_path", "TEXT", true, 0, null, 1));
        _columnsFavorites.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, 1));
        _columnsFavorites.put("parent_path", new TableInfo.Column("parent_path", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysFavorites = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesFavorites = new HashSet<TableInfo.Index>(1);
        _indicesFavorites.add(new TableInfo.Index("index_favorites_full_path", true, Arrays.asList("full_path"), Arrays.asList("ASC")));
        final TableInfo _infoFavorites = new TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
        final TableInfo _existingFavorites = TableInfo.read(connection, "favorites");
        if (! _infoFavorites.equals(_existingFavorites)) {
          return new RoomOpenHelper.ValidationResult(false, "favorites(sas.gallery.models.Favorite).\n"
                  + " Expected:\n" + _infoFavorites + "\n"
                  + " Found:\n" + _existingFavorites);
        }
        // From here to FakeVaultDirectories, each block repeats the directories shape with only
        // the table and index names changed. A column added to one of the five has to be added to
        // all five blocks and all five CREATE statements.
        final HashMap<String, TableInfo.Column> _columnsHiddenDirectories = new HashMap<String, TableInfo.Column>(11);
        _columnsHiddenDirectories.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsHiddenDirectories.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        _columnsHiddenDirectories.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        _columnsHiddenDirectories.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, 1));
        _columnsHiddenDirectories.put("media_count", new TableInfo.Column("media_count", "INTEGER", true, 0, null, 1));
        _columnsHiddenDirectories.put("last_modified", new TableInfo.Column("last_modified", "INTEGER", true, 0, null, 1));
        _columnsHiddenDirectories.put("date_taken", new TableInfo.Column("date_taken", "INTEGER", true, 0, null, 1));
        _columnsHiddenDirectories.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsHiddenDirectories.put("location", new TableInfo.Column("location", "INTEGER", true, 0, null, 1));
        _columnsHiddenDirectories.put("media_types", new TableInfo.Column("media_types", "INTEGER", true, 0, null, 1));
        _columnsHiddenDirectories.put("sort_value", new TableInfo.Column("sort_value", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysHiddenDirectories = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesHiddenDirectories = new HashSet<TableInfo.Index>(1);
        _indicesHiddenDirectories.add(new TableInfo.Index("index_hiddenDirectories_path", true, Arrays.asList("path"), Arrays.asList("ASC")));
        final TableInfo _infoHiddenDirectories = new TableInfo("hiddenDirectories", _columnsHiddenDirectories, _foreignKeysHiddenDirectories, _indicesHiddenDirectories);
        final TableInfo _existingHiddenDirectories = TableInfo.read(connection, "hiddenDirectories");
        if (! _infoHiddenDirectories.equals(_existingHiddenDirectories)) {
          return new RoomOpenHelper.ValidationResult(false, "hiddenDirectories(sas.gallery.models.HiddenDirectory).\n"
                  + " Expected:\n" + _infoHiddenDirectories + "\n"
                  + " Found:\n" + _existingHiddenDirectories);
        }
        // Each table's index set holds exactly one entry. An extra index created on the file, say
        // on filename, would make the read-back set larger and fail the check.
        final HashMap<String, TableInfo.Column> _columnsPhotoDirectories = new HashMap<String, TableInfo.Column>(11);
        _columnsPhotoDirectories.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsPhotoDirectories.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        _columnsPhotoDirectories.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        _columnsPhotoDirectories.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, 1));
        _columnsPhotoDirectories.put("media_count", new TableInfo.Column("media_count", "INTEGER", true, 0, null, 1));
        _columnsPhotoDirectories.put("last_modified", new TableInfo.Column("last_modified", "INTEGER", true, 0, null, 1));
        _columnsPhotoDirectories.put("date_taken", new TableInfo.Column("date_taken", "INTEGER", true, 0, null, 1));
        _columnsPhotoDirectories.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsPhotoDirectories.put("location", new TableInfo.Column("location", "INTEGER", true, 0, null, 1));
        _columnsPhotoDirectories.put("media_types", new TableInfo.Column("media_types", "INTEGER", true, 0, null, 1));
        _columnsPhotoDirectories.put("sort_value", new TableInfo.Column("sort_value", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysPhotoDirectories = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesPhotoDirectories = new HashSet<TableInfo.Index>(1);
        _indicesPhotoDirectories.add(new TableInfo.Index("index_photoDirectories_path", true, Arrays.asList("path"), Arrays.asList("ASC")));
        final TableInfo _infoPhotoDirectories = new TableInfo("photoDirectories", _columnsPhotoDirectories, _foreignKeysPhotoDirectories, _indicesPhotoDirectories);
        final TableInfo _existingPhotoDirectories = TableInfo.read(connection, "photoDirectories");
        if (! _infoPhotoDirectories.equals(_existingPhotoDirectories)) {
          return new RoomOpenHelper.ValidationResult(false, "photoDirectories(sas.gallery.models.PhotoDirectory).\n"
                  + " Expected:\n" + _infoPhotoDirectories + "\n"
                  + " Found:\n" + _existingPhotoDirectories);
        }
        // The NOT NULL flags here must match the disk. A file whose size column allows NULL reads
        // back notNull false and fails, even though every other detail matches.
        final HashMap<String, TableInfo.Column> _columnsVideoDirectories = new HashMap<String, TableInfo.Column>(11);
        _columnsVideoDirectories.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsVideoDirectories.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        _columnsVideoDirectories.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        _columnsVideoDirectories.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, 1));
        _columnsVideoDirectories.put("media_count", new TableInfo.Column("media_count", "INTEGER", true, 0, null, 1));
        _columnsVideoDirectories.put("last_modified", new TableInfo.Column("last_modified", "INTEGER", true, 0, null, 1));
        _columnsVideoDirectories.put("date_taken", new TableInfo.Column("date_taken", "INTEGER", true, 0, null, 1));
        _columnsVideoDirectories.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsVideoDirectories.put("location", new TableInfo.Column("location", "INTEGER", true, 0, null, 1));
        _columnsVideoDirectories.put("media_types", new TableInfo.Column("media_types", "INTEGER", true, 0, null, 1));
        _columnsVideoDirectories.put("sort_value", new TableInfo.Column("sort_value", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysVideoDirectories = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesVideoDirectories = new HashSet<TableInfo.Index>(1);
        _indicesVideoDirectories.add(new TableInfo.Index("index_videoDirectories_path", true, Arrays.asList("path"), Arrays.asList("ASC")));
        final TableInfo _infoVideoDirectories = new TableInfo("videoDirectories", _columnsVideoDirectories, _foreignKeysVideoDirectories, _indicesVideoDirectories);
        final TableInfo _existingVideoDirectories = TableInfo.read(connection, "videoDirectories");
        if (! _infoVideoDirectories.equals(_existingVideoDirectories)) {
          return new RoomOpenHelper.ValidationResult(false, "videoDirectories(sas.gallery.models.VideoDirectory).\n"
                  + " Expected:\n" + _infoVideoDirectories + "\n"
                  + " Found:\n" + _existingVideoDirectories);
        }
        final HashMap<String, TableInfo.Column> _columnsFakeVaultDirectories = new HashMap<String, TableInfo.Column>(11);
        _columnsFakeVaultDirectories.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsFakeVaultDirectories.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        _columnsFakeVaultDirectories.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        _columnsFakeVaultDirectories.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, 1));
        _columnsFakeVaultDirectories.put("media_count", new TableInfo.Column("media_count", "INTEGER", true, 0, null, 1));
        _columnsFakeVaultDirectories.put("last_modified", new TableInfo.Column("last_modified", "INTEGER", true, 0, null, 1));
        _columnsFakeVaultDirectories.put("date_taken", new TableInfo.Column("date_taken", "INTEGER", true, 0, null, 1));
        _columnsFakeVaultDirectories.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsFakeVaultDirectories.put("location", new TableInfo.Column("location", "INTEGER", true, 0, null, 1));
        _columnsFakeVaultDirectories.put("media_types", new TableInfo.Column("media_types", "INTEGER", true, 0, null, 1));
        _columnsFakeVaultDirectories.put("sort_value", new TableInfo.Column("sort_value", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysFakeVaultDirectories = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesFakeVaultDirectories = new HashSet<TableInfo.Index>(1);
        _indicesFakeVaultDirectories.add(new TableInfo.Index("index_FakeVaultDirectories_path", true, Arrays.asList("path"), Arrays.asList("ASC")));
        final TableInfo _infoFakeVaultDirectories = new TableInfo("FakeVaultDirectories", _columnsFakeVaultDirectories, _foreignKeysFakeVaultDirectories, _indicesFakeVaultDirectories);
        // If the file has no FakeVaultDirectories table at all, TableInfo.read finds no columns.
        // That description never equals the expected one, so a missing table fails the same way a
        // changed one does.
        final TableInfo _existingFakeVaultDirectories = TableInfo.read(connection, "FakeVaultDirectories");
        if (! _infoFakeVaultDirectories.equals(_existingFakeVaultDirectories)) {
          return new RoomOpenHelper.ValidationResult(false, "FakeVaultDirectories(sas.gallery.models.FakeVaultHiddenDirectory).\n"
                  + " Expected:\n" + _infoFakeVaultDirectories + "\n"
                  + " Found:\n" + _existingFakeVaultDirectories);
        }
        // fakeVaultMedia expects the same eleven columns as media, including is_favorite and
        // deleted_ts, each NOT NULL with no default, plus its own unique index on full_path.
        final HashMap<String, TableInfo.Column> _columnsFakeVaultMedia = new HashMap<String, TableInfo.Column>(11);
        _columnsFakeVaultMedia.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsFakeVaultMedia.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, 1));
        _columnsFakeVaultMedia.put("full_path", new TableInfo.Column("full_path", "TEXT", true, 0, null, 1));
        _columnsFakeVaultMedia.put("parent_path", new TableInfo.Column("parent_path", "TEXT", true, 0, null, 1));
        _columnsFakeVaultMedia.put("last_modified", new TableInfo.Column("last_modified", "INTEGER", true, 0, null, 1));
        _columnsFakeVaultMedia.put("date_taken", new TableInfo.Column("date_taken", "INTEGER", true, 0, null, 1));
        _columnsFakeVaultMedia.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsFakeVaultMedia.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsFakeVaultMedia.put("video_duration", new TableInfo.Column("video_duration", "INTEGER", true, 0, null, 1));
        _columnsFakeVaultMedia.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, 1));
        _columnsFakeVaultMedia.put("deleted_ts", new TableInfo.Column("deleted_ts", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysFakeVaultMedia = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesFakeVaultMedia = new HashSet<TableInfo.Index>(1);
        _indicesFakeVaultMedia.add(new TableInfo.Index("index_fakeVaultMedia_full_path", true, Arrays.asList("full_path"), Arrays.asList("ASC")));
        final TableInfo _infoFakeVaultMedia = new TableInfo("fakeVaultMedia", _columnsFakeVaultMedia, _foreignKeysFakeVaultMedia, _indicesFakeVaultMedia);
        final TableInfo _existingFakeVaultMedia = TableInfo.read(connection, "fakeVaultMedia");
        if (! _infoFakeVaultMedia.equals(_existingFakeVaultMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "fakeVaultMedia(sas.gallery.models.FakeVaultMedium).\n"
                  + " Expected:\n" + _infoFakeVaultMedia + "\n"
                  + " Found:\n" + _existingFakeVaultMedia);
        }
        // A true result with no message lets RoomOpenHelper continue the open, write the identity
        // hash and reach onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b544af8bbf9878d491229e4b90134436", "fc20d55c131c330e384e6306602cac4f");
    final Context context = config.context;
    final String name = config.name;
    // The two false flags turn off placing the file in the no-backup directory and allowing data
    // loss during corruption recovery. name comes straight from the builder; a null name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqCfg = new SupportSQLiteOpenHelper.Configuration(context, name, _openHelper, false, false);
    // _openHelper becomes the callback of the helper the factory returns, so every create, upgrade
    // and open event on the file reaches the delegate above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqCfg);
    return _helper;
  }

  /**
   * There are no automatic migrations, so the spec map passed in is not used. Only Migration
   * objects given to the builder can move a file from an older version to 5.
   */
  @Override
  public final List<Migration> getAutoMigrations(final Map autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * An empty set tells Room that no AutoMigrationSpec instances need to be supplied to the
   * builder.
   */
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the type converters it needs, and every list is empty, so no
   * converter has to be provided. The eight keys match the eight return types of the getters
   * below, with FakeVaultMediaStore among them.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DirectoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(HiddenDirectoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PhotoVideoDirectoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FavoriteDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FakeVaultDirectoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MediaVaultDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FakeVaultMediaStore.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DateTakenDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * Empties the ten tables in one transaction.
   */
  @Override
  public final void clearAllTables() {
    // Room throws here when this is called on the main thread, unless main-thread queries were
    // allowed in the builder.
    assertNotMainThread();
    // Fetching the writable database first makes sure the file is open before the transaction
    // begins.
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    beginTransaction();
    try {
      // No foreign keys are declared, so the order of the tables has no effect on whether a DELETE
      // succeeds.
      for (final String table : new String[] {"directories", "media", "widgets", "date_takens", "favorites", "hiddenDirectories", "photoDirectories", "videoDirectories", "FakeVaultDirectories", "fakeVaultMedia"}) {
        // DELETE keeps AUTOINCREMENT counters. After clearing a media table whose highest id was
        // 120, the next inserted row still gets an id above 120.
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      // This is reached only after every DELETE has run. If any statement throws, endTransaction()
      // runs without it and all the deletes roll back together.
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public final DateTakenDao dateTakenDao() {
    // This is the fast path, with no locking. Once the field is set it is never changed in this
    // class, so a non-null read returns the shared instance.
    if (_dateTakenDao != null) {
      return _dateTakenDao;
    } else {
      // The second null check inside the lock stops two threads that both saw null from building
      // two DAOs; the thread that enters second finds the field already set.
      synchronized(this) {
        if(_dateTakenDao == null) {
          _dateTakenDao = new DateTakenDaoImpl(this);
        }
        return _dateTakenDao;
      }
    }
  }

  @Override
  public final DirectoryDao directoryDao() {
    // This follows the same double-checked pattern as dateTakenDao(). The lock is the database
    // object itself, so every DAO getter, and any other code that synchronizes on this database,
    // waits on the same monitor.
    if (_directoryDao != null) {
      return _directoryDao;
    } else {
      synchronized(this) {
        if(_directoryDao == null) {
          _directoryDao = new DirectoryDaoImpl(this);
        }
        return _directoryDao;
      }
    }
  }

  /**
   * Built as a FakeVaultDirectoryDaoImpl and returned under the FakeVaultDirectoryDao type.
   */
  @Override
  public final FakeVaultDirectoryDao fakeVaultDirectoryDao() {
    if (_fakeVaultDirectoryDao != null) {
      return _fakeVaultDirectoryDao;
    } else {
      // Because this also locks on this, building this DAO waits while another getter is building
      // its own.
      synchronized(this) {
        if(_fakeVaultDirectoryDao == null) {
          _fakeVaultDirectoryDao = new FakeVaultDirectoryDaoImpl(this);
        }
        return _fakeVaultDirectoryDao;
      }
    }
  }

  @Override
  public final FakeVaultMediaStore vaultMediaStore() {
    // The fast path returns the field, declared as VaultMediaDao, under the FakeVaultMediaStore
    // type this method promises.
    if (_vaultMediaStore != null) {
      return _vaultMediaStore;
    } else {
      synchronized(this) {
        if(_vaultMediaStore == null) {
          // Built with the database like the others; after the first call, every caller gets this
          // one object.
          _vaultMediaStore = new VaultMediaDao(this);
        }
        return _vaultMediaStore;
      }
    }
  }

  @Override
  public final HiddenDirectoryDao hiddenDirectoryDao() {
    // The same lazy rule applies: until hiddenDirectoryDao() is first called, no
    // HiddenDirectoryDaoImpl exists.
    if (_hiddenDirectoryDao != null) {
      return _hiddenDirectoryDao;
    } else {
      synchronized(this) {
        if(_hiddenDirectoryDao == null) {
          _hiddenDirectoryDao = new HiddenDirectoryDaoImpl(this);
        }
        return _hiddenDirectoryDao;
      }
    }
  }

  @Override
  public final MediaVaultDao mediaVaultDao() {
    // Returns the cached MediaVaultDaoImpl under the MediaVaultDao type.
    if (_mediaVaultDao != null) {
      return _mediaVaultDao;
    } else {
      synchronized(this) {
        if(_mediaVaultDao == null) {
          _mediaVaultDao = new MediaVaultDaoImpl(this);
        }
        return _mediaVaultDao;
      }
    }
  }

  @Override
  public final PhotoVideoDirectoryDao photoVideoDirectoryDao() {
    // One instance serves every caller of photoVideoDirectoryDao() for as long as this database
    // object lives.
    if (_photoVideoDirectoryDao != null) {
      return _photoVideoDirectoryDao;
    } else {
      synchronized(this) {
        if(_photoVideoDirectoryDao == null) {
          _photoVideoDirectoryDao = new PhotoVideoDirectoryDaoImpl(this);
        }
        return _photoVideoDirectoryDao;
      }
    }
  }

  @Override
  public final FavoriteDao favoriteDao() {
    // Like the other getters, it has nothing in this class that sets the field back to null, so
    // later calls keep returning the first FavoriteDaoImpl.
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDaoImpl(this);
        }
        return _favoriteDao;
      }
    }
  }
}
