/*
 * Queries media using the grouping and sorting bits saved for the folder or for the "show_all"
 * key, then groups the same list twice by date. The first grouping always passes true and is
 * stored in the static RecoverPhotoDateWiseActivity.scannedMedia. The second passes dateWise, and
 * its result is what the callback receives on the UI thread. In show-all mode the recycle bin and
 * favourites are skipped, and the merged list is sorted once.
 */
package app.loader;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import data.MediaRepository;

import app.folders.FolderUtilsKt;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.stream.Collectors;

import kotlin.Unit;

import sas.gallery.models.MediaItem;
import sas.gallery.models.Medium;

import sas.gallery.activity.RecoverPhotoDateWiseActivity;

import app.helpers.AppConfig;

/**
 * Loads media for the recovery screens, grouped by date with type 2. Images-only, videos-only and
 * hidden items are never requested.
 */
public final class RecoverMediaTask extends AsyncTask<Void, Void, ArrayList<MediaItem>> {

    public final Context context;
    public final String mediaPath;
    public final boolean imagesOnly;
    public final boolean videosOnly;
    public final boolean showAll;
    public final int mediaType;
    public final boolean includeHidden;
    /**
     * Affects only the grouping that is returned to the callback, not the one stored in
     * scannedMedia.
     */
    public final boolean dateWise;
    public final Function1<ArrayList<MediaItem>, Unit> callback;

    public final MediaRepository repository;

    public RecoverMediaTask(Context context, String mediaPath, boolean showAll, boolean showRecoverWise,
                           Function1 callback) {
        this.context = context;
        this.mediaPath = mediaPath;
        this.imagesOnly = false;
        this.videosOnly = false;
        this.showAll = showAll;
        this.mediaType = 2;
        // Fixed to false, so the folder listing and each query both leave hidden items out.
        this.includeHidden = false;
        this.dateWise = showRecoverWise;
        this.callback = callback;

        this.repository = new MediaRepository(context);
    }

    @Override
    protected ArrayList<MediaItem> doInBackground(Void... params) {

        Log.d("TAG", "setupAdapter: doInBackground");

        String path;
        if (showAll) {
            path = "show_all";
        } else path = mediaPath;

        int grouping = FolderUtilsKt.getPrefs(context).getFolderGrouping(path);
        int sorting = FolderUtilsKt.getPrefs(context).getFolderSorting(path);
        // For example, sorting 2 with grouping 4 sets both the date-taken and last-modified flags,
        // while file size stays false.
        boolean getProperDateTaken = (sorting & 8) != 0 || (grouping & 4) != 0 || (grouping & 0x80) != 0;
        boolean getProperLastModified = (sorting & 2) != 0 || (grouping & 2) != 0 || (grouping & 0x40) != 0;
        boolean getProperFileSize = (sorting & 4) != 0;

        boolean groupDirectSubfolders =FolderUtilsKt.getPrefs(context).getGroupDirectSubfolders();

        // The last-modified and date-taken maps are fetched only when their bit is on; otherwise empty maps
        // are passed.
        HashMap<String, Long> lastModifieds = getProperLastModified ? repository.getLastModifiedMap() : new HashMap<>();
        HashMap<String, Long> dateTakens = getProperDateTaken ? repository.getDateTakenMap() : new HashMap<>();
        ArrayList<Medium> media;

        if (showAll) {
            media = new ArrayList<>();
            for (String folder : repository.getFolders(includeHidden).stream()
                    .filter(item -> !"recycle_bin".equals(item)).filter(item -> !"favorites".equals(item))
                    .filter(item -> {
                        FolderUtilsKt.getPrefs(context);
                        AppConfig.checkFolder(item);
                        return true;
                    }).collect(Collectors.toCollection(ArrayList::new))) {

                ArrayList<Medium> mediaTemp = repository.getMedia(folder, imagesOnly, videosOnly, getProperDateTaken, getProperLastModified, getProperFileSize, new ArrayList<>(), groupDirectSubfolders, includeHidden, lastModifieds, dateTakens);

                // Folders are appended without sorting; the single sort follows the loop.
                media.addAll(mediaTemp);
            }
            int showAllSorting = FolderUtilsKt.getPrefs(context).getFolderSorting("show_all");
            MediaRepository.sortMedia(showAllSorting, media);
        } else {
            media = repository.getMedia(mediaPath, imagesOnly, videosOnly, getProperDateTaken, getProperLastModified, getProperFileSize, new ArrayList<>(), groupDirectSubfolders, includeHidden, lastModifieds, dateTakens);
        }
        Log.d("TAG", "setupAdapter: doInBackground" + media.size());


        // Written from the background thread before onPostExecute, so the static value is already
        // set when the callback runs. Each run replaces it.
        RecoverPhotoDateWiseActivity.scannedMedia = repository.groupMediaByDate(media, path, mediaType, true);
        // A second grouping over the same list, differing only in the dateWise argument.
        ArrayList<MediaItem> groupedItems = repository.groupMediaByDate(media, path, mediaType, dateWise);
        return groupedItems;
    }

    @Override
    protected void onPostExecute(ArrayList<MediaItem> media) {
        super.onPostExecute(media);
        // Runs on the UI thread; a cancelled task does not call it.
        callback.invoke(media);
    }
}
