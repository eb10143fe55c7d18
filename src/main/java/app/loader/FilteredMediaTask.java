/*
 * Runs one image query for a folder, or for every listed folder in show-all mode, and groups the
 * merged result with type 1. Its flags are fixed in the constructor and in doInBackground, so
 * grouping and sorting settings are never read. The only preference consulted is subfolder
 * grouping.
 */
package app.loader;

import android.content.Context;
import android.os.AsyncTask;

import data.MediaRepository;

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
 * Loads images only, with the true last-modified times and no date-taken lookups. No
 * favourite paths are passed. The grouped result reaches the callback on the UI thread.
 */
public final class FilteredMediaTask extends AsyncTask<Void, Void, ArrayList<MediaItem>> {

    public final Context context;
    public final String mediaPath;
    public final boolean imagesOnly;
    public final boolean videosOnly;
    public final boolean showAll;
    public final int mediaType;
    public final boolean includeHidden;
    public final Function1<ArrayList<MediaItem>, Unit> callback;

    public final MediaRepository repository;

    /**
     * includeHidden controls both the folder listing and each media query.
     */
    public FilteredMediaTask(Context context, String path, boolean showAll, boolean includeHidden,UnfavouriteCallback callback) {
        this.context = context;
        mediaPath = path;
        // The query shape is fixed here: images only, grouping type 1. Callers choose only the
        // path, show-all and hidden handling.
        imagesOnly = true;
        videosOnly = false;
        this.showAll = showAll;
        mediaType = 1;
        this.includeHidden = includeHidden;
        this.callback = callback;
        this.repository = new MediaRepository(context);
    }

    @Override
    protected ArrayList<MediaItem> doInBackground(Void... params) {

        // The "show_all" key is used only as the grouping key; no settings are read for it.
        String path = showAll ? "show_all" : mediaPath;
        boolean getProperDateTaken = false;
        boolean getProperLastModified = true;
        boolean getProperFileSize = false;

        boolean groupDirectSubfolders =FolderUtilsKt.getPrefs(context).getGroupDirectSubfolders();
        // Always fetched, because getProperLastModified is fixed to true.
        HashMap<String, Long> lastModifieds = repository.getLastModifiedMap();
        // An empty date-taken map is passed because getProperDateTaken is false.
        HashMap<String, Long> dateTakens = new HashMap<>();

        ArrayList<Medium> media;
        if (showAll) {
            media = new ArrayList<>();
            // The recycle bin and favourites entries are skipped, and every other listed folder is
            // queried.
            for (String folder : repository.getFolders(includeHidden).stream()
                    .filter(item -> !"recycle_bin".equals(item))
                    .filter(item -> !"favorites".equals(item))
                    .filter(item -> {
                        FolderUtilsKt.getPrefs(context);
                        AppConfig.checkFolder(item);
                        return true;
                    }).collect(Collectors.toCollection(ArrayList::new))) {

                ArrayList<Medium> mediaTemp = repository.getMedia(folder, imagesOnly, videosOnly,  getProperDateTaken, getProperLastModified, getProperFileSize,  new ArrayList<>(), groupDirectSubfolders, includeHidden,  lastModifieds, dateTakens);

                // Sorting is fixed at 2 rather than read from settings. The growing list is sorted
                // again after every folder, so the last pass decides the order.
                int showAllSorting = 2;
                media.addAll(mediaTemp);
                MediaRepository.sortMedia(showAllSorting, media);
            }
        } else {
            media = repository.getMedia(mediaPath, imagesOnly, videosOnly, getProperDateTaken, getProperLastModified, getProperFileSize,  new ArrayList<>(), groupDirectSubfolders, includeHidden,  lastModifieds, dateTakens);

        }
        // Grouped with type 1, keyed by "show_all" or the folder path.
        return repository.groupMedia(mediaType, path, media);
    }

    @Override
    protected void onPostExecute(ArrayList<MediaItem> media) {
        super.onPostExecute(media);
        // Runs on the UI thread and is skipped if the task was cancelled.
        callback.invoke(media);
    }
}
