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
 * Loads media with hidden items included, trash filtering always on and no lock filtering. No
 * favourite paths are passed. The grouped result reaches the callback on the UI thread.
 */
public final class FilteredMediaTask extends AsyncTask<Void, Void, ArrayList<MediaItem>> {

    public final Context context;
    public final String mediaPath;
    public final boolean includeHidden;
    public final boolean includeTrash;
    public final boolean showAll;
    public final int mediaType;
    public final boolean includeDeleted;
    public final Function1<ArrayList<MediaItem>, Unit> callback;

    public final MediaRepository repository;

    /**
     * includeDeleted controls both the folder listing and each media query.
     */
    public FilteredMediaTask(Context context, String path, boolean showAll, boolean includeDeleted,UnfavouriteCallback callback) {
        this.context = context;
        mediaPath = path;
        includeHidden = true;
        includeTrash = false;
        this.showAll = showAll;
        mediaType = 1;
        this.includeDeleted = includeDeleted;
        this.callback = callback;
        this.repository = new MediaRepository(context);
    }

    @Override
    protected ArrayList<MediaItem> doInBackground(Void... params) {

        String path = showAll ? "show_all" : mediaPath;
        boolean filterMedia = false;
        boolean filterTrash = true;
        boolean addFolderIndicator = false;

        boolean groupDirectSubfolders =FolderUtilsKt.getPrefs(context).getGroupDirectSubfolders();
        // Always fetched, because filterTrash is fixed to true.
        HashMap<String, Long> lastModifieds = repository.getLastModifiedMap();
        HashMap<String, Long> dateTakens = new HashMap<>();

        ArrayList<Medium> media;
        if (showAll) {
            media = new ArrayList<>();
            // Show-all mode skips the recycle bin and favourites folders.
            for (String folder : repository.getFolders(includeDeleted).stream()
                    .filter(item -> !"recycle_bin".equals(item))
                    .filter(item -> !"favorites".equals(item))
                    .filter(item -> {
                        FolderUtilsKt.getPrefs(context);
                        AppConfig.checkFolder(item);
                        return true;
                    }).collect(Collectors.toCollection(ArrayList::new))) {

                ArrayList<Medium> mediaTemp = repository.getMedia(folder, includeHidden, includeTrash,  filterMedia, filterTrash, addFolderIndicator,  new ArrayList<>(), groupDirectSubfolders, includeDeleted,  lastModifieds, dateTakens);

                int showAllSorting = 2;
                media.addAll(mediaTemp);
                MediaRepository.sortMedia(showAllSorting, media);
            }
        } else {
            media = repository.getMedia(mediaPath, includeHidden, includeTrash, filterMedia, filterTrash, addFolderIndicator,  new ArrayList<>(), groupDirectSubfolders, includeDeleted,  lastModifieds, dateTakens);

        }
        // In show-all mode path is "show_all", so grouping uses that key.
        return repository.groupMedia(mediaType, path, media);
    }

    @Override
    protected void onPostExecute(ArrayList<MediaItem> media) {
        super.onPostExecute(media);
        callback.invoke(media);
    }
}
