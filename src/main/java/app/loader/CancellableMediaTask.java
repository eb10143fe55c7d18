/*
 * Runs one media query off the UI thread and hands the grouped list to a callback. doInBackground
 * reads the grouping and sorting bits saved for the folder, or for the "show_all" key. From them
 * it decides which extra metadata the repository must compute, then queries one folder or every
 * listed folder. The result is grouped with mediaType. cancelTask stops both the repository and
 * the AsyncTask.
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

import app.helpers.AppConfig;

/**
 * Loads media with caller-chosen images-only, videos-only and hidden flags, using the same bits as
 * the per-folder settings. It can be cancelled while running.
 */
public final class CancellableMediaTask extends AsyncTask<Void, Void, ArrayList<MediaItem>> {

    public final Context context;
    public final String mediaPath;
    public final boolean imagesOnly;
    public final boolean videosOnly;
    public final boolean showAll;
    public final int mediaType;
    public final boolean includeHidden;
    public final Function1<ArrayList<MediaItem>, Unit> callback;

    public final MediaRepository repository;

    public CancellableMediaTask(Context context, String mediaPath, boolean imagesOnly, boolean videosOnly, boolean showAll, int mediaType, boolean includeHidden,
                                Function1 result) {
        this.context = context;
        this.mediaPath = mediaPath;
        this.imagesOnly = imagesOnly;
        this.videosOnly = videosOnly;
        this.showAll = showAll;
        this.mediaType = mediaType;
        this.includeHidden = includeHidden;
        this.callback = result;

        // Each task builds its own MediaRepository, and cancelTask later flags it.
        this.repository = new MediaRepository(context);
    }

    public void cancelTask() {
        // The repository flag is set along with cancel(true). On its own, cancel(true) only marks
        // the AsyncTask as cancelled and interrupts its thread.
        this.repository.cancelled = true;
        this.cancel(true);
    }

    @Override
    protected ArrayList<MediaItem> doInBackground(Void... params) {

        String path;
        // Show-all mode reads its settings under the "show_all" key instead of a folder path. The
        // same key later goes to groupMedia.
        if (showAll) {
            path = "show_all";
        } else path = mediaPath;

        int grouping = FolderUtilsKt.getPrefs(context).getFolderGrouping(path);
        int sorting = FolderUtilsKt.getPrefs(context).getFolderSorting(path);
        // Any one bit enables a value. For example, sorting 8 alone sets getProperDateTaken; grouping
        // 0x40 alone sets getProperLastModified.
        boolean getProperDateTaken = (sorting & 8) != 0 || (grouping & 4) != 0 || (grouping & 0x80) != 0;
        boolean getProperLastModified = (sorting & 2) != 0 || (grouping & 2) != 0 || (grouping & 0x40) != 0;
        // File sizes depend only on sorting bit 4; no grouping bit requests them.
        boolean getProperFileSize = (sorting & 4) != 0;

        boolean groupDirectSubfolders =FolderUtilsKt.getPrefs(context).getGroupDirectSubfolders();

        // The last-modified and date-taken maps are fetched only when their bit is on; otherwise empty maps
        // are passed.
        HashMap<String, Long> lastModifieds = getProperLastModified ? repository.getLastModifiedMap() : new HashMap<>();
        HashMap<String, Long> dateTakens = getProperDateTaken ? repository.getDateTakenMap() : new HashMap<>();
        ArrayList<Medium> media;

        if (showAll) {
            media = new ArrayList<>();
            // The recycle bin and favourites entries are skipped. The last filter lets every
            // remaining folder through.
            for (String folder : repository.getFolders(includeHidden).stream()
                    .filter(item -> !"recycle_bin".equals(item))
                    .filter(item -> !"favorites".equals(item)).filter(item -> {
                        FolderUtilsKt.getPrefs(context);
                        AppConfig.checkFolder(item);
                        return true;
                    }).collect(Collectors.toCollection(ArrayList::new))) {

                // Each folder is queried with an empty favourite-path list and the caller's
                // includeHidden flag.
                ArrayList<Medium> mediaTemp = repository.getMedia(folder, imagesOnly, videosOnly, getProperDateTaken, getProperLastModified, getProperFileSize,  new ArrayList<>(), groupDirectSubfolders, includeHidden, lastModifieds, dateTakens);

                int showAllSorting = FolderUtilsKt.getPrefs(context).getFolderSorting("show_all");
                media.addAll(mediaTemp);
                // The whole accumulated list is sorted again after each folder is added, using the
                // show-all sorting. With three folders it is sorted three times, and the last pass
                // gives the returned order.
                MediaRepository.sortMedia(showAllSorting, media);

            }
        } else {
            media = repository.getMedia(mediaPath, imagesOnly, videosOnly, getProperDateTaken, getProperLastModified, getProperFileSize,  new ArrayList<>(), groupDirectSubfolders, includeHidden, lastModifieds, dateTakens);

        }
        Log.d("TAG", "setupAdapter: doInBackground" + media.size());
        // groupMedia receives the settings key rather than mediaPath; the two differ only in
        // show-all mode.
        return repository.groupMedia(mediaType, path, media);
    }

    @Override
    protected void onPostExecute(ArrayList<MediaItem> media) {
        super.onPostExecute(media);
        // Runs on the UI thread. After cancelTask, AsyncTask calls onCancelled instead, so the
        // callback is not invoked.
        callback.invoke(media);
    }
}
