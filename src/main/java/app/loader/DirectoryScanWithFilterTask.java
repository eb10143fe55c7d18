/*
 * For each folder, it loads videos and drops unwanted types. When anything remains, it builds a
 * Directory and starts a DirectoryScanRunnable thread for it. Timestamp flags come from the global
 * directory-sorting bits combined with each folder's own sorting and grouping bits. The folder
 * list, the shared maps and the favourites and recycle-bin entries are prepared before the loop.
 * Nothing is returned, and onPostExecute only logs.
 */
package app.loader;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import data.MediaRepository;

import app.folders.FolderUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import sas.gallery.models.Directory;
import model.FolderInfo;
import sas.gallery.models.Medium;

import sas.gallery.R;

import tasks.DirectoryScanRunnable;

/**
 * Folder scan of videos only, without hidden items, that leaves out type-4 media. Each
 * directory gets its first item's modification time and its item count. Empty folders have their
 * settings path removed. No broadcast is sent.
 */
public final class DirectoryScanWithFilterTask extends AsyncTask<Void, Void, String> {
    public final String tag;
    public static final int DEFAULT_FLAG = 0;
    public final Context context;

    public DirectoryScanWithFilterTask(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.tag = DirectoryScanWithFilterTask.class.getSimpleName();
    }

    @Override
    public String doInBackground(Void... params) {


        ArrayList<Directory> newDirs = new ArrayList();
        MediaRepository repository = new MediaRepository(context);
        String hidden = context.getString(R.string.hidden);
        ArrayList<FolderInfo> folderInfoList = FolderUtilsKt.getPrefs(context).getAlbumCovers();
        Set<String> pinnedFolders = FolderUtilsKt.getPrefs(context).getPinnedFolders();

        ArrayList<String> excludedFolders = FolderUtilsKt.findNoMediaFolders(context);
        FolderUtilsKt.getPrefs(context).getShowOnlyMedia();
        // Read once from directory-sorting bit 4 and reused for every folder.
        boolean showHiddenFolder = (FolderUtilsKt.getPrefs(context).getDirectorySorting() & 4) != 0;
        ArrayList<String> emptyPathList = FolderUtilsKt.getEmptyPathList(context);


        // Fetched once and shared by every folder's query.
        HashMap<String, Long> lastModifieds = repository.getLastModifiedMap();
        HashMap<String, Long> dateTakens = repository.getDateTakenMap();

        ArrayList<String> currentFolder = repository.getFolders(false);
        // Favourites is scanned as a folder. The recycle bin is added or removed according to the
        // preference.
        currentFolder.add("favorites");
        if (FolderUtilsKt.getPrefs(context).isRecycleBinShown())
            currentFolder.add("recycle_bin");
        else currentFolder.remove("recycle_bin");
        Log.d(tag, "gotDirectories: Folder to scan --->" + currentFolder.size());

        for (String folder : currentFolder) {
            int folderSorting = FolderUtilsKt.getPrefs(context).getFolderSorting(folder);
            int folderGrouping = FolderUtilsKt.getPrefs(context).getFolderGrouping(folder);
            // Global directory-sorting bits combine with per-folder bits. Bit 2 of the global
            // value reads the true last-modified time for every folder.
            boolean getProperDateTaken = ((FolderUtilsKt.getPrefs(context).getDirectorySorting() & 8) != 0) || ((folderSorting & 8) != 0) || ((folderGrouping & 4) != 0) || ((folderGrouping & 0x80) != 0);
            boolean getProperLastModified = ((FolderUtilsKt.getPrefs(context).getDirectorySorting() & 2) != 0) || ((folderSorting & 2) != 0) || ((folderGrouping & 2) != 0) || ((folderGrouping & 0x40) != 0);


            // The holder is given to the runnable, so before the thread starts it must point at
            // the filtered list, not the raw query result.
            ObjectRef<Iterable<Medium>> newMedia = new ObjectRef();
            // The arguments false, true request videos only. Subfolder grouping and hidden items
            // are both off.
            Iterable<Medium> iterable = repository.getMedia(folder, false, true, getProperDateTaken, getProperLastModified, showHiddenFolder, emptyPathList, false, false, lastModifieds, dateTakens);
            newMedia.element = iterable;

            // Media of type 4 are left out of the folder listing.
            ArrayList<Medium> mutableList = new ArrayList<>();
            for (Medium element : iterable) {
                // For example, a folder whose items have types 2, 4 and 2 keeps two items.
                if (element.type != 4) {
                    mutableList.add(element);
                }
            }
            newMedia.element = mutableList;


            // Emptiness is tested after filtering, so a folder that holds only type-4 media counts
            // as empty.
            if (mutableList.isEmpty()) {
                try {
                    FolderUtilsKt.getSettingsDao(context).removePath(folder);
                } catch (Exception e) {
                    // Clearing a stale entry is best effort.
                }
                continue;
            }
            Log.d(tag, "gotDirectories:folder --> " + folder + "  newMedia --> " + ((ArrayList<Medium>) newMedia.element).size());


            Directory newDir = FolderUtilsKt.createDirectory(context, folder, ((ArrayList<Medium>) newMedia.element), folderInfoList, hidden, pinnedFolders, showHiddenFolder, excludedFolders);
            // get(0) cannot fail here because empty lists continue above. It takes the first item
            // in the order getMedia returned, since this method does not sort.
            newDir.modified = ((ArrayList<Medium>) newMedia.element).get(0).modified;
            // Both values are set after createDirectory and replace whatever it stored, so they
            // describe the filtered list.
            newDir.mediaCnt = ((ArrayList<Medium>) newMedia.element).size();
            newDirs.add(newDir);
            // The thread is not awaited, so it may still be running after onPostExecute.
            new Thread(new DirectoryScanRunnable(this, newDir, folder, newMedia, 2)).start();
        }


        return "";
    }

    @Override
    protected void onPostExecute(String media) {
        super.onPostExecute(media);

        Log.d(tag, "gotDirectories: Post execute-->");
    }
}
