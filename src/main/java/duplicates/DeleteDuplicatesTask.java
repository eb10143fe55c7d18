/*
 * Deletes the duplicate files a user picked in one category, then rebuilds that category's
 * duplicate list on screen and reports how many files were cleaned. onPreExecute shows a progress
 * dialog. doInBackground runs on a worker thread and walks the selected entries, removing each
 * matching file from disk, the media store, its group and the gallery database. onPostExecute runs
 * back on the UI thread; it dismisses the dialog and refreshes one of five category screens. That
 * refresh sorts the groups cached in DuplicateCache, narrows them to the screen's extension
 * filter, rebuilds the cached selection and its total size, installs a new adapter and shows a
 * DeleteDialog. State passes between the steps through progressDialog, which onPreExecute sets and
 * onPostExecute reads, and through static fields of DuplicateCache and the duplicate activities.
 */
package duplicates;

import app.startup.WorkDatabaseUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.list.AudiosAdapter;
import app.list.DocumentsAdapter;
import app.list.ImagesAdapter;
import app.list.VideosAdapter;

import sas.gallery.R;
import sas.gallery.database.GalleryDatabase;
import sas.gallery.mainduplicate.activity.duplicateactivities.DuplicateAudiosActivity;
import sas.gallery.mainduplicate.activity.duplicateactivities.DuplicateDocumentsActivity;
import sas.gallery.mainduplicate.activity.duplicateactivities.DuplicateImageActivity;
import sas.gallery.mainduplicate.activity.duplicateactivities.DuplicateOthersActivity;
import sas.gallery.mainduplicate.activity.duplicateactivities.DuplicateVideosActivity;

import app.duplicates2.DeleteDialog;
import app.duplicates2.DuplicateEntry;
import app.duplicates2.DuplicateGroup;
import app.duplicates2.ItemComparator;

import app.ui.selection.OthersAdapter;

import cache.DuplicateCache;
import scan.DuplicateScanView;
import dialogs.DialogClickListener;

/**
 * The task keeps strong references to context and activity until it finishes, and the lint warning
 * about that is suppressed.
 */
@SuppressLint("StaticFieldLeak")
public final class DeleteDuplicatesTask extends AsyncTask {
    /**
     * Chooses the screen refreshed in onPostExecute. Only the exact texts "Audio", "Other",
     * "Photo", "Video" and "Document" lead to a refresh, and it must not be null.
     */
    public final String category;
    public final Context context;
    public final Activity activity;
    /**
     * Receives refreshSizeLabel calls while the selection is rebuilt, and is handed to the new
     * adapter and to DeleteDialog.
     */
    public final DuplicateScanView listener;
    /**
     * Text shown in the progress dialog while the deletions run.
     */
    public final String message;
    /**
     * Each entry's groupId names its group in groups, and its position the file in that group.
     * Must not be null, because the constructor reads its size.
     */
    public final ArrayList<DuplicateEntry> items;
    /**
     * Bytes reported as freed in the summary dialog. It is passed in rather than measured from the
     * deletions, so it is not reduced when an entry's file is not found.
     */
    public final long totalSize;
    /**
     * Groups searched by id in doInBackground; their file lists are edited in place there.
     */
    public final List<DuplicateGroup> groups;
    /**
     * Created in onPreExecute and read in onPostExecute, relying on AsyncTask calling onPreExecute
     * before the other two steps.
     */
    public ProgressDialog progressDialog;
    /**
     * Set from items.size() at construction and shown in the summary. It is not lowered when an
     * entry's group or file is missing.
     */
    public int count = 0;

    /**
     * Only stores its arguments; nothing is deleted until the task is executed.
     */
    public DeleteDuplicatesTask(String category, Context context, Activity activity, DuplicateScanView listener, String message, ArrayList<DuplicateEntry> items, long totalSize, List<DuplicateGroup> groups) {
        this.category = category;
        this.context = context;
        this.activity = activity;
        this.listener = listener;
        this.message = message;
        this.items = items;
        this.totalSize = totalSize;
        this.groups = groups;
        // Taken at construction, so the reported count reflects the selection as it was when the
        // task was built.
        count = items.size();
    }

    /**
     * Runs on a worker thread. For each selected entry it deletes that file of its group from disk,
     * the media store and the gallery database.
     */
    @Override
    public final Object doInBackground(Object[] objects) {
        List<DuplicateEntry> list = this.items;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                DuplicateEntry selectedItem = list.get(i);
                // groupId identifies a group, not its index in groups, while position is compared
                // against each group file's own position field rather than used as a list index.
                int groupPosition = selectedItem.groupId;
                int previewPosition = selectedItem.position;
                // the lists are sorted and filtered, so the group is looked up by its id
                int groupPositionZeroIndexed = indexOfGroup(this.groups, groupPosition);
                List<DuplicateGroup> groupList = this.groups;
                // A group no longer listed is skipped silently.
                if (groupPositionZeroIndexed < groupList.size()) {
                    // The group is used as it stands now, after earlier entries in this loop may
                    // already have removed files from it.
                    DuplicateGroup duplicateGroup = groupList.get(groupPositionZeroIndexed);
                    List<DuplicateEntry> groupFiles = duplicateGroup.files;
                    // Every file in the group with the matching position is removed, not only the
                    // first one found.
                    for (int j = 0; j < groupFiles.size(); j++) {
                        DuplicateEntry groupItem = groupFiles.get(j);
                        if (groupItem.position == previewPosition) {
                            String path = groupItem.filePath;
                            File file = new File(path);
                            // Building the File from the absolute path resolves a relative
                            // filePath against the process working directory before the existence
                            // check.
                            File absoluteFile = new File(file.getAbsolutePath());
                            // A file already missing from disk skips the disk and media store
                            // steps, but it is still dropped from the group and from the database
                            // below.
                            if (absoluteFile.exists()) {
                                if (absoluteFile.delete()) {
                                    DuplicateCache.removeFromMediaStore(this.context.getContentResolver(), absoluteFile);
                                } else {
                                    DuplicateCache.removeFromMediaStore(this.context.getContentResolver(), absoluteFile);
                                }
                            }
                            // Removing a file shifts the later files down one place. For example,
                            // with positions [0, 1, 2] and position 1 selected, the match at index
                            // 1 steps j back to 0, and the loop then moves to index 1, which now
                            // holds position 2.
                            groupFiles.remove(groupItem);
                            j--;
                            Log.d("TAG", "deletePhotosByPosition: deleted Path --- > " + groupItem.filePath);
                            // Database failures are caught and ignored, so one bad row does not
                            // stop the remaining entries; the disk and media store steps for this
                            // file have already run by then.
                            try {
                                String itemPath = groupItem.filePath;
                                if (itemPath != null) {
                                    GalleryDatabase.Holder.getInstance(context).mediaVaultDao().deleteByPath(itemPath);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                    // valid is cleared on every group that had an entry processed, whether or not
                    // any of its files matched.
                    duplicateGroup.files = groupFiles;
                    duplicateGroup.valid = false;
                }
            }
        }
        // No result is produced; onPostExecute works from the shared static state instead.
        return null;
    }

    /**
     * Index of the group with this id in groups, or groups.size() when there is none.
     */
    public static int indexOfGroup(List<DuplicateGroup> groups, int groupId) {
        // Linear scan by id. With group ids [4, 7, 9], id 7 gives 1, and id 5 gives 3, which
        // equals the size and so fails the bound check in doInBackground.
        int index = 0;
        while (index < groups.size() && groups.get(index).groupId != groupId) {
            index++;
        }
        return index;
    }

    @Override
    public final void onPostExecute(Object result) {
        // The cast succeeds because doInBackground always returns null.
        super.onPostExecute((Void) result);
        // If the progress dialog is no longer showing when the work ends, nothing below runs:
        // there is no list refresh and no summary dialog.
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
            final String categoryName = this.category;
            // For a null category, getClass() throws NullPointerException before the switch is
            // reached.
            categoryName.getClass();
            final int typeIndex;
            // The match is exact and case-sensitive. "Photo" gives 2 and leads to the image
            // branch, while "photo" or any other text gives -1, matches no branch, and leaves only
            // the dismissed progress dialog.
            switch (categoryName) {
                case "Audio":
                    typeIndex = 0;
                    break;
                case "Other":
                    typeIndex = 1;
                    break;
                case "Photo":
                    typeIndex = 2;
                    break;
                case "Video":
                    typeIndex = 3;
                    break;
                case "Document":
                    typeIndex = 4;
                    break;
                default:
                    typeIndex = -1;
                    break;
            }

            // Local copies of the fields that every branch passes to the adapters and the dialog.
            final long totalSize = this.totalSize;
            final DuplicateScanView listener = this.listener;
            final Activity activity = this.activity;
            final Context context = this.context;

            ArrayList<DuplicateGroup> displayedAllGroups = null;
            final int count = this.count;

            // The nested checks rule out 0, 1, 2 and 3 in turn. Each else handles the value just
            // tested, so the innermost if handles 4 (documents) and the outermost else handles 0
            // (audio).
            if (typeIndex != 0) {
                if (typeIndex != 1) {
                    if (typeIndex != 2) {
                        if (typeIndex != 3) {
                            if (typeIndex == 4) {
                                // Documents branch. Each cached group's files are sorted in place
                                // with ItemComparator before anything is shown.
                                displayedAllGroups = DuplicateCache.documentGroups;
                                // A null cache leaves displayedGroups null. The filter and rebuild
                                // loops below then do nothing, and the adapter gets an empty list.
                                if (displayedAllGroups != null) {
                                    int size = displayedAllGroups.size();
                                    int index = 0;
                                    while (index < size) {
                                        List<DuplicateEntry> list = displayedAllGroups.get(index).files;
                                        if (list != null) {
                                            Collections.sort(list, new ItemComparator());
                                        }
                                        displayedAllGroups.get(index).files = list;
                                        index++;
                                    }
                                }
                                DuplicateDocumentsActivity.displayedGroups = displayedAllGroups;
                                // selectionState holds the extension filter for this screen; only
                                // its keys are read, never their Boolean values.
                                final HashMap<String, Boolean> selection = DuplicateDocumentsActivity.selectionState;
                                // keep only the groups whose extension is in the current filter
                                if (selection.size() != DuplicateCache.allDocumentGroups.size() && selection.size() > 0) {
                                    // Filtering applies only when the filter is non-empty and its
                                    // size differs from allDocumentGroups. For example, keys
                                    // {"pdf", "txt"} against five groups in allDocumentGroups keep
                                    // the groups whose extension is pdf, PDF or txt, ordered by
                                    // the HashMap's iteration over the keys.
                                    ArrayList<DuplicateGroup> filteredDisplayedGroups = new ArrayList<>();
                                    for (Map.Entry<String, Boolean> entry : selection.entrySet()) {
                                        String key = entry.getKey();
                                        for (int k = 0; DuplicateDocumentsActivity.displayedGroups != null && k < DuplicateDocumentsActivity.displayedGroups.size(); k++) {
                                            DuplicateGroup group = DuplicateDocumentsActivity.displayedGroups.get(k);
                                            // The comparison ignores case, so two keys that differ
                                            // only in case would both match the same group and add
                                            // it twice.
                                            if (group.extension.equalsIgnoreCase(key)) {
                                                filteredDisplayedGroups.add(group);
                                            }
                                        }
                                    }
                                    DuplicateDocumentsActivity.displayedGroups = filteredDisplayedGroups;
                                }

                                // The documents selection and the shared selectedSize are rebuilt
                                // from scratch from what is now displayed.
                                ArrayList<DuplicateGroup> updatedDocumentGroups = new ArrayList<>();
                                DuplicateCache.selectedDocuments.clear();
                                DuplicateCache.selectedSize = 0L;
                                if (DuplicateDocumentsActivity.displayedGroups != null) {
                                    for (int m = 0; m < DuplicateDocumentsActivity.displayedGroups.size(); m++) {
                                        DuplicateGroup displayedGroup = DuplicateDocumentsActivity.displayedGroups.get(m);
                                        displayedGroup.valid = false;
                                        ArrayList<DuplicateEntry> updatedFiles = new ArrayList<>();
                                        for (int n = 0; n < displayedGroup.files.size(); n++) {
                                            DuplicateEntry file = displayedGroup.files.get(n);
                                            // The first file of each group after sorting is never
                                            // added to the selection or to selectedSize.
                                            if (n == 0) {
                                                file.selected = file.selected;
                                            } else {
                                                // For example, a group whose second and third files
                                                // are selected, with sizes 100 and 200, adds both
                                                // files to selectedDocuments and 300 to
                                                // selectedSize.
                                                if (file.selected) {
                                                    DuplicateCache.selectedDocuments.add(file);
                                                    DuplicateCache.selectedSize += file.size;
                                                }
                                                // Called once per non-first file, selected or not,
                                                // so the label is refreshed as the running total
                                                // grows.
                                                listener.refreshSizeLabel();
                                                file.selected = file.selected;
                                            }
                                            updatedFiles.add(file);
                                        }
                                        displayedGroup.files = updatedFiles;
                                        updatedDocumentGroups.add(displayedGroup);
                                    }
                                }
                                // A fresh adapter receives the rebuilt groups. It is installed
                                // only if the activity's static recyclerView exists, but it is
                                // notified either way.
                                DocumentsAdapter documentsAdapter = new DocumentsAdapter(context, activity, listener, updatedDocumentGroups);
                                RecyclerView recyclerView = DuplicateDocumentsActivity.recyclerView;
                                if (recyclerView != null) {
                                    recyclerView.setAdapter(documentsAdapter);
                                }
                                documentsAdapter.notifyDataSetChanged();
                                DeleteDialog deleteDialog = new DeleteDialog(context, activity);
                                String category = this.category;
                                // A count of 1 reads "Duplicate Document Cleaned: 1", and a count
                                // of 3 reads "Duplicate Documents Cleaned: 3".
                                StringBuilder message = new StringBuilder(count == 1 ? "Duplicate Document Cleaned: " : "Duplicate Documents Cleaned: ");
                                // The freed-space line uses totalSize as formatted by
                                // WorkDatabaseUtils.formatByteSize; the listener and count are
                                // passed to the dialog too.
                                deleteDialog.show(category, message.append(count).toString(), "Free space: " + WorkDatabaseUtils.formatByteSize(totalSize), this.listener, this.count);
                            }
                        } else {
                            // Videos branch. It follows the same steps as documents, using
                            // videoGroups, DuplicateVideosActivity's static fields and its
                            // selectionMap filter.
                            displayedAllGroups = DuplicateCache.videoGroups;
                            if (displayedAllGroups != null) {
                                int size = displayedAllGroups.size();
                                int index = 0;
                                while (index < size) {
                                    List<DuplicateEntry> list = displayedAllGroups.get(index).files;
                                    if (list != null) {
                                        Collections.sort(list, new ItemComparator());
                                    }
                                    displayedAllGroups.get(index).files = list;
                                    index++;
                                }
                            }
                            DuplicateVideosActivity.displayedGroups = displayedAllGroups;
                            final HashMap<String, Boolean> selection = DuplicateVideosActivity.selectionMap;
                            // keep only the groups whose extension is in the current filter
                            if (selection.size() != DuplicateCache.allVideoGroups.size() && selection.size() > 0) {
                                ArrayList<DuplicateGroup> filteredDisplayedGroups = new ArrayList<>();
                                for (Map.Entry<String, Boolean> entry : selection.entrySet()) {
                                    String key = entry.getKey();
                                    for (int k = 0; DuplicateVideosActivity.displayedGroups != null && k < DuplicateVideosActivity.displayedGroups.size(); k++) {
                                        DuplicateGroup group = DuplicateVideosActivity.displayedGroups.get(k);
                                        if (group.extension.equalsIgnoreCase(key)) {
                                            filteredDisplayedGroups.add(group);
                                        }
                                    }
                                }
                                DuplicateVideosActivity.displayedGroups = filteredDisplayedGroups;
                            }

                            ArrayList<DuplicateGroup> updatedVideoGroups = new ArrayList<>();
                            // selectedSize is one field shared by all categories, so after this
                            // reset it holds only the video total.
                            DuplicateCache.selectedVideos.clear();
                            DuplicateCache.selectedSize = 0L;
                            if (DuplicateVideosActivity.displayedGroups != null) {
                                for (int m = 0; m < DuplicateVideosActivity.displayedGroups.size(); m++) {
                                    DuplicateGroup displayedGroup = DuplicateVideosActivity.displayedGroups.get(m);
                                    displayedGroup.valid = false;
                                    ArrayList<DuplicateEntry> updatedFiles = new ArrayList<>();
                                    for (int n = 0; n < displayedGroup.files.size(); n++) {
                                        DuplicateEntry file = displayedGroup.files.get(n);
                                        if (n == 0) {
                                            file.selected = file.selected;
                                        } else {
                                            if (file.selected) {
                                                DuplicateCache.selectedVideos.add(file);
                                                DuplicateCache.selectedSize += file.size;
                                            }
                                            // Called for every non-first file, selected or not.
                                            listener.refreshSizeLabel();
                                            file.selected = file.selected;
                                        }
                                        updatedFiles.add(file);
                                    }
                                    displayedGroup.files = updatedFiles;
                                    updatedVideoGroups.add(displayedGroup);
                                }
                            }
                            // The rebuilt video groups go to a new VideosAdapter, installed only
                            // if DuplicateVideosActivity.recyclerView exists.
                            VideosAdapter videosAdapter = new VideosAdapter(context, activity, listener, updatedVideoGroups);
                            RecyclerView recyclerView = DuplicateVideosActivity.recyclerView;
                            if (recyclerView != null) {
                                recyclerView.setAdapter(videosAdapter);
                            }
                            videosAdapter.notifyDataSetChanged();
                            DeleteDialog deleteDialog = new DeleteDialog(context, activity);
                            String category = this.category;
                            StringBuilder message = new StringBuilder(count == 1 ? "Duplicate Videos Cleaned: " : "Duplicate Videos Cleaned: ");
                            deleteDialog.show(category, message.append(count).toString(), "Free space: " + WorkDatabaseUtils.formatByteSize(totalSize), this.listener, this.count);
                        }
                    } else {
                        // Images branch. The sorted groups are published as
                        // DuplicateImageActivity.duplicateGroups rather than displayedGroups.
                        displayedAllGroups = DuplicateCache.imageGroups;
                        if (displayedAllGroups != null) {
                            int size = displayedAllGroups.size();
                            int index = 0;
                            while (index < size) {
                                List<DuplicateEntry> list = displayedAllGroups.get(index).files;
                                if (list != null) {
                                    Collections.sort(list, new ItemComparator());
                                }
                                displayedAllGroups.get(index).files = list;
                                index++;
                            }
                        }
                        DuplicateImageActivity.duplicateGroups = displayedAllGroups;
                        final HashMap<String, Boolean> selection = DuplicateImageActivity.selectionMap;
                        // keep only the groups whose extension is in the current filter
                        if (selection.size() != DuplicateCache.allImageGroups.size() && selection.size() > 0) {
                            ArrayList<DuplicateGroup> filteredDisplayedGroups = new ArrayList<>();
                            for (Map.Entry<String, Boolean> entry : selection.entrySet()) {
                                String key = entry.getKey();
                                for (int k = 0; DuplicateImageActivity.duplicateGroups != null && k < DuplicateImageActivity.duplicateGroups.size(); k++) {
                                    DuplicateGroup group = DuplicateImageActivity.duplicateGroups.get(k);
                                    if (group.extension.equalsIgnoreCase(key)) {
                                        filteredDisplayedGroups.add(group);
                                    }
                                }
                            }
                            DuplicateImageActivity.duplicateGroups = filteredDisplayedGroups;
                        }

                        // The images selection and the shared selectedSize are rebuilt from the
                        // groups now displayed.
                        ArrayList<DuplicateGroup> updatedImageGroups = new ArrayList<>();
                        DuplicateCache.selectedImages.clear();
                        DuplicateCache.selectedSize = 0L;
                        if (DuplicateImageActivity.duplicateGroups != null) {
                            for (int m = 0; m < DuplicateImageActivity.duplicateGroups.size(); m++) {
                                DuplicateGroup displayedGroup = DuplicateImageActivity.duplicateGroups.get(m);
                                displayedGroup.valid = false;
                                ArrayList<DuplicateEntry> updatedFiles = new ArrayList<>();
                                for (int n = 0; n < displayedGroup.files.size(); n++) {
                                    DuplicateEntry file = displayedGroup.files.get(n);
                                    if (n == 0) {
                                        // In this branch the first file of each image group is
                                        // explicitly deselected.
                                        file.selected = false;
                                    } else {
                                        if (displayedGroup.valid) {
                                            DuplicateCache.selectedImages.add(file);
                                            DuplicateCache.selectedSize += file.size;
                                        }
                                        listener.refreshSizeLabel();
                                        file.selected = displayedGroup.valid;
                                    }
                                    updatedFiles.add(file);
                                }
                                displayedGroup.files = updatedFiles;
                                updatedImageGroups.add(displayedGroup);
                            }
                        }
                        // The rebuilt image groups go to a new ImagesAdapter, installed only if
                        // DuplicateImageActivity.recyclerView exists.
                        ImagesAdapter imagesAdapter = new ImagesAdapter(context, activity, listener, updatedImageGroups);
                        RecyclerView recyclerView = DuplicateImageActivity.recyclerView;
                        if (recyclerView != null) {
                            recyclerView.setAdapter(imagesAdapter);
                        }
                        imagesAdapter.notifyDataSetChanged();
                        DeleteDialog deleteDialog = new DeleteDialog(context, activity);
                        String category = this.category;
                        StringBuilder message = new StringBuilder(count == 1 ? "Duplicate Images Cleaned: " : "Duplicate Images Cleaned: ");
                        deleteDialog.show(category, message.append(count).toString(), "Free space: " + WorkDatabaseUtils.formatByteSize(totalSize), this.listener, this.count);
                    }
                } else {
                    // Others branch. It follows the same steps with otherGroups,
                    // DuplicateOthersActivity's static fields and selectedOthers.
                    displayedAllGroups = DuplicateCache.otherGroups;
                    if (displayedAllGroups != null) {
                        int size = displayedAllGroups.size();
                        int index = 0;
                        while (index < size) {
                            List<DuplicateEntry> list = displayedAllGroups.get(index).files;
                            if (list != null) {
                                Collections.sort(list, new ItemComparator());
                            }
                            displayedAllGroups.get(index).files = list;
                            index++;
                        }
                    }
                    DuplicateOthersActivity.displayedGroups = displayedAllGroups;
                    final HashMap<String, Boolean> selection = DuplicateOthersActivity.selectionMap;
                    // keep only the groups whose extension is in the current filter
                    if (selection.size() != DuplicateCache.allOtherGroups.size() && selection.size() > 0) {
                        ArrayList<DuplicateGroup> filteredDisplayedGroups = new ArrayList<>();
                        for (Map.Entry<String, Boolean> entry : selection.entrySet()) {
                            String key = entry.getKey();
                            for (int k = 0; DuplicateOthersActivity.displayedGroups != null && k < DuplicateOthersActivity.displayedGroups.size(); k++) {
                                DuplicateGroup group = DuplicateOthersActivity.displayedGroups.get(k);
                                if (group.extension.equalsIgnoreCase(key)) {
                                    filteredDisplayedGroups.add(group);
                                }
                            }
                        }
                        DuplicateOthersActivity.displayedGroups = filteredDisplayedGroups;
                    }

                    ArrayList<DuplicateGroup> updatedOtherGroups = new ArrayList<>();
                    // The others selection and the shared selectedSize are rebuilt from the groups
                    // now displayed.
                    DuplicateCache.selectedOthers.clear();
                    DuplicateCache.selectedSize = 0L;
                    if (DuplicateOthersActivity.displayedGroups != null) {
                        for (int m = 0; m < DuplicateOthersActivity.displayedGroups.size(); m++) {
                            DuplicateGroup displayedGroup = DuplicateOthersActivity.displayedGroups.get(m);
                            displayedGroup.valid = false;
                            ArrayList<DuplicateEntry> updatedFiles = new ArrayList<>();
                            for (int n = 0; n < displayedGroup.files.size(); n++) {
                                DuplicateEntry file = displayedGroup.files.get(n);
                                // The first file of each sorted group is never counted in
                                // selectedOthers or selectedSize.
                                if (n == 0) {
                                    file.selected = file.selected;
                                } else {
                                    if (file.selected) {
                                        DuplicateCache.selectedOthers.add(file);
                                        DuplicateCache.selectedSize += file.size;
                                    }
                                    listener.refreshSizeLabel();
                                    file.selected = file.selected;
                                }
                                updatedFiles.add(file);
                            }
                            displayedGroup.files = updatedFiles;
                            updatedOtherGroups.add(displayedGroup);
                        }
                    }
                    // The rebuilt groups go to a new OthersAdapter, installed only if
                    // DuplicateOthersActivity.recyclerView exists.
                    OthersAdapter othersAdapter = new OthersAdapter(context, activity, listener, updatedOtherGroups);
                    RecyclerView recyclerView = DuplicateOthersActivity.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(othersAdapter);
                    }
                    othersAdapter.notifyDataSetChanged();
                    DeleteDialog deleteDialog = new DeleteDialog(context, activity);
                    String category = this.category;
                    StringBuilder message = new StringBuilder(count == 1 ? "Duplicate Cleaned: " : "Duplicate Cleaned: ");
                    deleteDialog.show(category, message.append(count).toString(), "Free space: " + WorkDatabaseUtils.formatByteSize(totalSize), this.listener, this.count);
                }
            } else {
                // Audio branch, reached when typeIndex is 0, which only the category "Audio"
                // yields. It follows the same steps with audioGroups and DuplicateAudiosActivity.
                displayedAllGroups = DuplicateCache.audioGroups;
                if (displayedAllGroups != null) {
                    int size = displayedAllGroups.size();
                    int index = 0;
                    while (index < size) {
                        List<DuplicateEntry> list = displayedAllGroups.get(index).files;
                        if (list != null) {
                            Collections.sort(list, new ItemComparator());
                        }
                        displayedAllGroups.get(index).files = list;
                        index++;
                    }
                }
                DuplicateAudiosActivity.displayedGroups = displayedAllGroups;
                final HashMap<String, Boolean> selection = DuplicateAudiosActivity.selectionMap;
                // keep only the groups whose extension is in the current filter
                if (selection.size() != DuplicateCache.allAudioGroups.size() && selection.size() > 0) {
                    ArrayList<DuplicateGroup> filteredDisplayedGroups = new ArrayList<>();
                    for (Map.Entry<String, Boolean> entry : selection.entrySet()) {
                        String key = entry.getKey();
                        for (int k = 0; DuplicateAudiosActivity.displayedGroups != null && k < DuplicateAudiosActivity.displayedGroups.size(); k++) {
                            DuplicateGroup group = DuplicateAudiosActivity.displayedGroups.get(k);
                            if (group.extension.equalsIgnoreCase(key)) {
                                filteredDisplayedGroups.add(group);
                            }
                        }
                    }
                    DuplicateAudiosActivity.displayedGroups = filteredDisplayedGroups;
                }

                ArrayList<DuplicateGroup> updatedAudioGroups = new ArrayList<>();
                // The audio selection and the shared selectedSize are rebuilt from the groups now
                // displayed.
                DuplicateCache.selectedAudios.clear();
                DuplicateCache.selectedSize = 0L;
                if (DuplicateAudiosActivity.displayedGroups != null) {
                    for (int m = 0; m < DuplicateAudiosActivity.displayedGroups.size(); m++) {
                        DuplicateGroup displayedGroup = DuplicateAudiosActivity.displayedGroups.get(m);
                        displayedGroup.valid = false;
                        ArrayList<DuplicateEntry> updatedFiles = new ArrayList<>();
                        for (int n = 0; n < displayedGroup.files.size(); n++) {
                            DuplicateEntry file = displayedGroup.files.get(n);
                            // The first file of each sorted group is never counted in
                            // selectedAudios or selectedSize.
                            if (n == 0) {
                                file.selected = file.selected;
                            } else {
                                if (file.selected) {
                                    DuplicateCache.selectedAudios.add(file);
                                    DuplicateCache.selectedSize += file.size;
                                }
                                listener.refreshSizeLabel();
                                file.selected = file.selected;
                            }
                            updatedFiles.add(file);
                        }
                        displayedGroup.files = updatedFiles;
                        updatedAudioGroups.add(displayedGroup);
                    }
                }
                // The rebuilt audio groups go to a new AudiosAdapter, installed only if
                // DuplicateAudiosActivity.recyclerView exists.
                AudiosAdapter audiosAdapter = new AudiosAdapter(context, activity, listener, updatedAudioGroups);
                RecyclerView recyclerView = DuplicateAudiosActivity.recyclerView;
                if (recyclerView != null) {
                    recyclerView.setAdapter(audiosAdapter);
                }
                audiosAdapter.notifyDataSetChanged();
                DeleteDialog deleteDialog = new DeleteDialog(context, activity);
                String category = this.category;
                StringBuilder message = new StringBuilder(count == 1 ? "Duplicate Audios Cleaned: " : "Duplicate Audios Cleaned: ");
                // The summary shows the count taken at construction and the formatted totalSize.
                deleteDialog.show(category, message.append(count).toString(), "Free space: " + WorkDatabaseUtils.formatByteSize(totalSize), this.listener, this.count);
            }

        }

    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // Built on the activity rather than the context, because a dialog needs an activity window
        // to show in.
        ProgressDialog progressDialog = new ProgressDialog(this.activity);
        this.progressDialog = progressDialog;
        progressDialog.setMessage(this.message);
        // setCancelable(false) blocks the back press and outside touches. The Cancel button is
        // handled by a DialogClickListener given this task and 1.
        this.progressDialog.setCancelable(false);
        this.progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogClickListener(this, 1));
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.show();
        }
        // getButton returns the button only after the dialog has been shown, so the color is
        // applied after show().
        this.progressDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(this.activity.getResources().getColor(R.color.color_primary));
    }
}
