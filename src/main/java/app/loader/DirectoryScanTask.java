/*
 * Scans every media folder, plus favourites and possibly the recycle bin, on a background thread
 * and builds a Directory for each folder that has media. For each folder, the global
 * directory-sorting bits and the folder's own sorting and grouping bits decide which timestamps
 * the repository reads. A folder with no media has its count entry deleted. Each Directory is
 * saved by a FolderRowSaveRunnable on its own thread. When the loop ends, the static refreshed
 * flag is set and a refresh broadcast goes out.
 */
package app.loader;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.yandex.mobile.ads.impl.FolderRowSaveRunnable;

import data.MediaRepository;

import app.folders.FolderUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import sas.gallery.models.Directory;
import model.FolderInfo;
import sas.gallery.models.Medium;

import sas.gallery.R;

public final class DirectoryScanTask extends AsyncTask<Void, Void, String> {
    /**
     * Static, so it reads true once any instance has finished. Nothing in this class sets it back
     * to false.
     */
    public static boolean refreshed = false;
    public final String tag;
    /**
     * Counts the save threads started by this task; this class only ever increments it.
     */
    public int pendingCount;
    public final Context context;

    public DirectoryScanTask(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.tag = DirectoryScanTask.class.getSimpleName();
    }

    @Override
    public String doInBackground(Void... params) {

        Log.d("TAG", "setupAdapter: doInBackground");
        ArrayList<Directory> newDirs = new ArrayList();
        MediaRepository repository = new MediaRepository(context);
        String hidden = context.getString(R.string.hidden);
        ArrayList<FolderInfo> folderInfoList = FolderUtilsKt.getPrefs(context).getAlbumCovers();
        Set<String> pinnedFolders = FolderUtilsKt.getPrefs(context).getPinnedFolders();

        ArrayList<String> excludedFolders = FolderUtilsKt.findNoMediaFolders(context);
        FolderUtilsKt.getPrefs(context).getShowOnlyMedia();
        // Read once from directory-sorting bit 4 and reused for every folder below.
        boolean showHiddenFolder = (FolderUtilsKt.getPrefs(context).getDirectorySorting() & 4) != 0;
        ArrayList<String> emptyPathList = FolderUtilsKt.getEmptyPathList(context);


        // Both maps are fetched once, whatever the settings, and shared by every folder's query.
        HashMap<String, Long> lastModifieds = repository.getLastModifiedMap();
        HashMap<String, Long> dateTakens = repository.getDateTakenMap();

        ArrayList<String> currentFolder = repository.getFolders(false);
        // Favourites is scanned like a folder. The recycle bin is added when shown and otherwise
        // removed, in case getFolders listed it.
        currentFolder.add("favorites");
        if (FolderUtilsKt.getPrefs(context).isRecycleBinShown())
            currentFolder.add("recycle_bin");
        else currentFolder.remove("recycle_bin");
        Log.d(tag, "gotDirectories: Folder to scan --->" + currentFolder.size());

        for (String folder : currentFolder) {
            int folderSorting = FolderUtilsKt.getPrefs(context).getFolderSorting(folder);
            int folderGrouping = FolderUtilsKt.getPrefs(context).getFolderGrouping(folder);
            // Global directory-sorting bits combine with per-folder bits. Bit 8 of the global
            // value reads the date taken in every folder, whatever each folder's own settings are.
            boolean getProperDateTaken = ((FolderUtilsKt.getPrefs(context).getDirectorySorting() & 8) != 0) || ((folderSorting & 8) != 0) || ((folderGrouping & 4) != 0) || ((folderGrouping & 0x80) != 0);
            boolean getProperLastModified = ((FolderUtilsKt.getPrefs(context).getDirectorySorting() & 2) != 0) || ((folderSorting & 2) != 0) || ((folderGrouping & 2) != 0) || ((folderGrouping & 0x40) != 0);
            boolean imagesOnly = true;

            // Only images are requested, with subfolder grouping and hidden items both off.
            ArrayList<Medium> newMedia = repository.getMedia(folder, imagesOnly, false, getProperDateTaken, getProperLastModified, showHiddenFolder, emptyPathList, false, false, lastModifieds, dateTakens);
            Log.d(tag, "gotDirectories:folder --> " + folder + "  newMedia --> " + newMedia.size());
            // An empty folder produces no Directory and is skipped after its stored count entry is
            // deleted.
            if (newMedia.isEmpty()) {
                try {
                    FolderUtilsKt.getCountDao(context).deleteByPath(folder);
                } catch (Exception e) {
                    // Clearing a stale entry is best effort.
                }
                continue;
            }


            Directory newDir = FolderUtilsKt.createDirectory(context, folder, newMedia, folderInfoList, hidden, pinnedFolders, showHiddenFolder, excludedFolders);
            newDirs.add(newDir);
            // The count is raised before the thread starts, so it already includes this save when
            // the runnable runs.
            pendingCount++;
            // The thread is started without waiting, so saves can still be running after
            // onPostExecute.
            new Thread(new FolderRowSaveRunnable(1, this, newDir, newMedia, folder)).start();
        }

        Log.d(tag, "gotDirectories: newDirs-->" + newDirs.size());
        // The empty string is the whole result; directories leave this method only through the
        // save threads.
        return "";
    }

    @Override
    protected void onPostExecute(String media) {
        super.onPostExecute(media);

        Log.d(tag, "gotDirectories: Post execute-->");
        // Runs on the UI thread once the loop has finished, which may be before the save threads
        // finish.
        refreshed = true;
        Intent intent = new Intent().setAction("photoRefreshActionName");
        context.sendBroadcast(intent);
    }
}
