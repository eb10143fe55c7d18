/*
 * Before querying, it reads every path from the favourites table and passes that list to each
 * getMedia call. Timestamp and file-size flags come from the grouping and sorting bits saved for
 * the folder or for the "show_all" key. Only the maps those flags need are fetched, once. In
 * show-all mode the folder list drops only the recycle bin, and the merged list is sorted once
 * after every folder has been added.
 */
package app.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;

import data.MediaRepository;

import database.FavouriteDbHelper;

import app.folders.FolderUtilsKt;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.stream.Collectors;

import kotlin.Unit;

import sas.gallery.models.MediaItem;
import sas.gallery.models.Medium;

import app.helpers.AppConfig;

/**
 * Loads media for one folder, or for all folders in show-all mode, on a background thread. The
 * grouped result reaches the callback on the UI thread. Images-only and videos-only are never
 * requested here, and grouping always uses type 1.
 */
public final class MediaFetchTask extends AsyncTask<Void, Void, ArrayList<MediaItem>> {

    public final Context context;
    public final String mediaPath;
    public final boolean imagesOnly;
    public final boolean videosOnly;
    public final boolean showAll;
    public final int mediaType;
    public final Function1<ArrayList<MediaItem>, Unit> callback;

    public final MediaRepository repository;

    public MediaFetchTask(Context context, String mediaPath, boolean showAll,
                   Function1 callback) {
        this.context = context;
        this.mediaPath = mediaPath;
        this.imagesOnly = false;
        this.videosOnly = false;
        this.showAll = showAll;
        this.mediaType = 1;
        this.callback = callback;

        this.repository = new MediaRepository(context);
    }

    @Override
    protected ArrayList<MediaItem> doInBackground(Void... params) {

        String path;
        if (showAll) {
            path = "show_all";
        } else path = mediaPath;

        int grouping = FolderUtilsKt.getPrefs(context).getFolderGrouping(path);
        int sorting = FolderUtilsKt.getPrefs(context).getFolderSorting(path);
        // Any one bit enables a value. For example, sorting 0 with grouping 0x80 gives
        // getProperDateTaken true and getProperLastModified false.
        boolean getProperDateTaken = (sorting & 8) != 0 || (grouping & 4) != 0 || (grouping & 0x80) != 0;
        boolean getProperLastModified = (sorting & 2) != 0 || (grouping & 2) != 0 || (grouping & 0x40) != 0;
        // File sizes are needed only for sorting bit 4.
        boolean getProperFileSize = (sorting & 4) != 0;

        // The query below goes through the static dbHelper; this instance is used only to report a
        // full database.
        FavouriteDbHelper favouriteDb = new FavouriteDbHelper(context);
        ArrayList<String> favouritePaths = new ArrayList<>();
        Cursor cursor = null;
        // A failed favourites read never stops the load. A full database goes to onDatabaseFull,
        // other SQLite errors are printed, anything else is ignored, and favouritePaths keeps
        // whatever rows were read, possibly none.
        try {
            SQLiteOpenHelper dbHelper = FavouriteDbHelper.dbHelper;
            SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
            // The opened database is also stored in the static database field of
            // FavouriteDbHelper.
            FavouriteDbHelper.database = sqLiteDatabase;
            // Every row is read. Only the path column is used, so favouritePaths holds one entry
            // per row, duplicates included.
            cursor = sqLiteDatabase.query("favourite_table", new String[]{"id", "type", "path"}, null, null, null, null, null);

            if (cursor != null) {


                while (cursor.moveToNext()) {
                    favouritePaths.add(cursor.getString(cursor.getColumnIndex("path")));
                }

            }
        } catch (SQLiteFullException e) {
            favouriteDb.onDatabaseFull();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (Exception e) {
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }


        boolean groupDirectSubfolders = FolderUtilsKt.getPrefs(context).getGroupDirectSubfolders();

        // The last-modified and date-taken maps are fetched only when their bit is on; otherwise empty maps
        // are passed.
        HashMap<String, Long> lastModifieds = getProperLastModified ? repository.getLastModifiedMap() : new HashMap<>();
        HashMap<String, Long> dateTakens = getProperDateTaken ? repository.getDateTakenMap() : new HashMap<>();
        ArrayList<Medium> media = new ArrayList();

        if (showAll) {
            // Only the recycle bin is filtered out here, so a listed favourites entry is queried
            // like a folder.
            for (String folder : repository.getFolders(false).stream().filter(item -> {
                if ("recycle_bin".equals(item)) {
                    return false;
                }
                FolderUtilsKt.getPrefs(context);
                AppConfig.checkFolder(item);
                return true;
            }).collect(Collectors.toCollection(ArrayList::new))) {

                    // Hidden items are never requested, and every folder shares the same
                    // favourites list and maps.
                    media.addAll(repository.getMedia(folder, imagesOnly, videosOnly, getProperDateTaken, getProperLastModified, getProperFileSize, favouritePaths, groupDirectSubfolders,false, lastModifieds, dateTakens));

            }
            int showAllSorting = FolderUtilsKt.getPrefs(context).getFolderSorting("show_all");
            // One sort after the loop, using the sorting saved for "show_all".
            MediaRepository.sortMedia(showAllSorting, media);


        } else {
            media = repository.getMedia(mediaPath, imagesOnly, videosOnly, getProperDateTaken, getProperLastModified, getProperFileSize, favouritePaths, groupDirectSubfolders,false, lastModifieds, dateTakens);

        }
        // Grouped with type 1, keyed by "show_all" in show-all mode and by the folder path
        // otherwise.
        return repository.groupMedia(mediaType, path, media);
    }

    @Override
    protected void onPostExecute(ArrayList<MediaItem> media) {
        super.onPostExecute(media);
        // Runs on the UI thread; a cancelled task does not reach the callback.
        callback.invoke(media);
    }
}
