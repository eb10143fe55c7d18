/*
 * Shows the duplicate document groups held in DuplicateCache as a list, and lets the user select
 * or deselect all extra copies, filter groups by extension, delete the selection through
 * DeleteDialog, or start a rescan. The layout is set in onCreate; setupViews builds the
 * RecyclerView and starts LoadDocumentsTask. That task picks the groups to display in the
 * background, rebuilds DuplicateCache.selectedEntries and selectedSize, then binds a
 * DocumentsAdapter on the UI thread or shows the empty panel. Groups, filter keys and the list
 * view live in static fields shared with the adapter and dialogs. Counts and the size label are
 * always updated by posting runnables to the UI thread, because they are also reached from the
 * background task.
 */
package sas.gallery.mainduplicate.activity.duplicateactivities;

import app.gallery.callbacks.BaseProgressActivity;

import app.startup.WorkDatabaseUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.list.DocumentsAdapter;

import app.duplicates.DuplicateDocumentsCountUpdater;
import app.duplicates.DuplicateMenuHelper;
import app.duplicates.SelectedCountUpdater;
import app.duplicates2.DeleteDialog;
import app.duplicates2.DuplicateEntry;
import app.duplicates2.DuplicateGroup;
import app.duplicates2.ExtensionFilterDialog;
import app.storage.DuplicateFileRemover;

import cache.DuplicateCache;
import scan.DuplicateScanView;
import androidx.documentfile.provider.DocumentFile;
import util.StorageUtils;
import kotlin.text.StringsKt;
import androidx.core.app.ActivityOptionsCompat;
import locale.LocaleHelper;

import sas.gallery.R;
import sas.gallery.activity.DuplicateFinderActivity;
import sas.gallery.mainduplicate.activity.scanningactivities.ScanningActivity;

/**
 * The overridden count and label methods serve as callbacks: the activity passes itself as `this`
 * to DocumentsAdapter, DeleteDialog and the count updaters.
 */
public final class DuplicateDocumentsActivity extends BaseProgressActivity implements DuplicateScanView {
    /**
     * Static and assigned in setupViews, so it is null until then; the callers guard it with
     * checkNotNull.
     */
    public static RecyclerView recyclerView;
    public DocumentsAdapter groupAdapter;
    public LinearLayoutManager layoutManager;
    public List<DuplicateGroup> groups;
    public int duplicateCount;
    /**
     * A value of -1 in savedFirstPosition means no scroll position was saved, and onResume then
     * skips restoring it.
     */
    public int savedFirstPosition = -1;
    public int savedOffset = -1;
    /**
     * Holds the filter keys chosen in ExtensionFilterDialog, matched against group extensions. It
     * is static, so it outlives this instance, and the rescan menu action clears it.
     */
    public static final HashMap<String, Boolean> selectionState = new HashMap<>();
    /**
     * Holds the groups currently shown after filtering. It is static and read by selectGroups,
     * countDuplicates and LoadDocumentsTask.
     */
    public static List<DuplicateGroup> displayedGroups;
    /**
     * Holds the unfiltered groups. It is taken from the cache at construction and replaced on the
     * first entry after a rescan.
     */
    public List<DuplicateGroup> allGroups = DuplicateCache.groupedDocuments;
    /**
     * Maps a view id to its View, filled lazily by findViewCached.
     */
    public final LinkedHashMap viewCache;


    public DuplicateDocumentsActivity() {
        super();
        this.viewCache = new LinkedHashMap();
    }

    // --- Listener/view setup ---
    @Override
    public final void setupListeners() {
        // findViewCached returns null when the id is absent from the layout, and checkNotNull
        // would then throw.
        ImageView deleteButton = (ImageView) this.findViewCached(R.id.delete);
        Intrinsics.checkNotNull(deleteButton);
        // The activity is the listener for both buttons; onClick dispatches on the view id.
        deleteButton.setOnClickListener(this);

        ImageView backButton = (ImageView) this.findViewCached(R.id.backpress_documents);
        Intrinsics.checkNotNull(backButton);
        backButton.setOnClickListener(this);
    }

    @Override
    public final void setupViews() {
        // Stored in the static field, so the adapter and other instances see this list.
        recyclerView = this.findViewById(R.id.recycler_view_document);
        Toolbar toolbar = (Toolbar) this.findViewCached(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        Context context = getContext();
        this.layoutManager = new LinearLayoutManager(context);
        RecyclerView list = recyclerView;
        Intrinsics.checkNotNull(list);
        list.setLayoutManager(this.layoutManager);
        Intrinsics.checkNotNull(recyclerView);
        recyclerView.setHasFixedSize(true);

        // The load runs on an AsyncTask, and any exception thrown while starting it is ignored.
        try {
            new LoadDocumentsTask().execute("");
        } catch (Exception e) {
        }

    }


    // --- Selection update ---
    public final void updateList(boolean select) {
        // Builds a new adapter from the result of selectGroups, then lets countDuplicates
        // overwrite the group count that selectGroups stored. For example, groups of 3 and 2 files
        // first store 2 and then 2+1=3.
        Activity activity = getContext();
        Activity parent = getContext();
        this.groupAdapter = new DocumentsAdapter(activity, parent, this, this.selectGroups(select));
        RecyclerView list = recyclerView;
        Intrinsics.checkNotNull(list);
        list.setAdapter(this.groupAdapter);
        RecyclerView.Adapter adapter = this.groupAdapter;
        Intrinsics.checkNotNull(adapter);
        adapter.notifyDataSetChanged();
        this.countDuplicates();
    }

    /**
     * Sets every file except index 0 in each displayed group to the given state and rebuilds the
     * cached selection from scratch. For example, with files A, B and C of 100 bytes each and
     * select true, B and C are added and selectedSize becomes 200. It returns the same group
     * objects in order.
     */
    public final ArrayList selectGroups(boolean select) {
        ArrayList result = new ArrayList();
        // Resetting before the loop keeps repeated calls from adding an entry or its size twice.
        DuplicateCache.selectedEntries.clear();
        DuplicateCache.selectedSize = 0;
        if (displayedGroups != null) {
            int groupCount = displayedGroups.size();
            for (int c=0; c<groupCount; c++) {
                DuplicateGroup group = displayedGroups.get(c);
                // group.valid records the group-level choice, and LoadDocumentsTask reads it later
                // to rebuild the selection.
                group.valid = select;
                ArrayList filesList = new ArrayList();
                List files = group.files;
                Intrinsics.checkNotNull(files);
                int fileCount = files.size();

                // The first file of each group is the one kept, so it is never selected
                for (int f=0; f<fileCount; f++) {
                    DuplicateEntry entry = group.files.get(f);
                    if (f == 0) {
                        entry.selected = false;
                    } else {
                        if (select) {
                            DuplicateCache.selectedEntries.add(entry);
                            DuplicateCache.selectedSize += entry.size;
                        }
                        // Each call posts another label refresh to the UI thread; the runnable
                        // reads the total when it runs.
                        this.refreshSizeLabel();
                        entry.selected = select;
                    }
                    filesList.add(entry);
                }
                // Replaces files with a new list holding the same entries in the same order.
                group.files = filesList;
                result.add(group);
            }
        }
        // The stored count here is the number of groups, not the number of files.
        this.setDuplicateCount(result.size());
        this.refreshSizeLabel();
        return result;
    }

    // --- Dialog control ---
    public final void showDeleteDialog() {
        // The two branches differ only in singular or plural wording. Both pass the cached
        // selection, its byte total, the full grouped list and this activity as callback.
        ArrayList<DuplicateEntry> selected = DuplicateCache.selectedEntries;
        if (selected.size() == 1) {
            DeleteDialog  dialog = new DeleteDialog(getContext(), getContext());
            String  title = "Document";
            String  message = "Are you sure you want to delete selected document?";
            String  progressMessage = "Deleting duplicate document, please wait...";
            long selectedSize = DuplicateCache.selectedSize;
            ArrayList grouped = DuplicateCache.groupedDocuments;
            // Throws if the cache's grouped document list is null.
            Intrinsics.checkNotNullExpressionValue(grouped, "listOfGroupedDuplicatesDocument");
            dialog.showDialog(title, message, progressMessage, selected, selectedSize, grouped, this);
        } else {
            DeleteDialog  dialog = new DeleteDialog(getContext(), getContext());
            String  title = "Document";
            String  message = "Are you sure you want to delete selected documents?";
            String  progressMessage = "Deleting duplicate documents, please wait...";
            long selectedSize = DuplicateCache.selectedSize;
            ArrayList grouped = DuplicateCache.groupedDocuments;
            Intrinsics.checkNotNullExpressionValue(grouped, "listOfGroupedDuplicatesDocument");
            dialog.showDialog(title, message, progressMessage, selected, selectedSize, grouped, this);
        }
    }

    // --- Lifecycle ---
    @Override
    public final void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        // Wraps the context before super, so the resources this activity loads follow the locale
        // chosen by LocaleHelper.
        super.attachBaseContext(LocaleHelper.Wrapper.wrap(newBase));
    }

    // --- Storage and activity results ---
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 432: result of the storage tree picker
        if (requestCode == 432 && resultCode == RESULT_OK) {
             Activity activity = getContext();
             Activity owner = getContext();
             Intrinsics.checkNotNull(intent);
             Uri data = intent.getData();
             Intrinsics.checkNotNull(data);

             // The display name of the picked tree is what StorageUtils.hasPermission checks.
             DocumentFile info = DocumentFile.fromTreeUri(owner, data);
             String path = info.getName();
            if (StorageUtils.hasPermission(activity, path)) {
                Context context = getContext();
                String uri = String.valueOf(intent.getData());
                // The granted tree URI is saved as a string under a fixed key; the delete dialog
                // is then reopened with that permission in place.
                SharedPreferences sharedPref = context.getSharedPreferences( "duplicateFileRemoverPref",  Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPref, "context.getSharedPrefere\u2026ATE_FILE_REMOVER_PREF, 0)");
                sharedPref.edit().putString("STORAGE_ACCESS_FRAMEWORK_PERMISSION_PATH", uri).apply();
                this.showDeleteDialog();
            } else {
                // A rejected folder reopens the picker with the same request code. The loop ends
                // only when the user picks an accepted folder or cancels, since a non-OK result
                // skips this block.
                Toast.makeText(getContext(), "Please Select Parent External Storage Dir", Toast.LENGTH_SHORT).show();
                Intent pickTree = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                this.startActivityForResult(pickTree, 432);
            }
        }

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // finish runs after super, and the fade pair replaces the default exit animation.
        this.finish();
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    // --- Click handling ---
    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Ignore clicks that come within 1200 ms of the previous one
        if (SystemClock.elapsedRealtime() - WorkDatabaseUtils.lastClickTime >= 1200) {
            // lastClickTime is a static field in WorkDatabaseUtils, so the 1200 ms window is
            // shared with every screen that reads it.
            WorkDatabaseUtils.lastClickTime = SystemClock.elapsedRealtime();
            int id = view.getId();
            if (id == R.id.backpress_documents) {
                this.onBackPressed();
            } else  if (id == R.id.delete) {
                // With nothing selected, a message is shown instead of the dialog.
                if (DuplicateCache.selectedEntries.size() <= 0) {
                    StorageUtils.showMessage(this.getContext(), "Please Select At Least One Document.");
                } else {
                    this.showDeleteDialog();
                }
            }

        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The fade transition is set before super.onCreate so it applies to this activity's entry.
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_duplicate_documents);
    }


    // --- Options menu ---
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu and greys the Select all and Deselect all titles (#ABABAB) when
        // duplicateCount is zero; any other count gives black titles.
        Intrinsics.checkNotNullParameter(menu, "menu");
         MenuInflater inflater = this.getMenuInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "menuInflater");
        inflater.inflate(R.menu.settings_1, menu);
        MenuItem deselectItem;
        if (this.duplicateCount == 0) {
             int selectId = R.id.action_selectall;
             int deselectId = R.id.action_deselectall;
            androidx.recyclerview.widget.b_2.c(menu, selectId, false, deselectId, false);
            MenuItem  item = menu.findItem(selectId);
            // The returned item is the deselect entry, which then receives its own coloured title.
            deselectItem = DuplicateMenuHelper.setTitleAndFindItem("<font color='#ABABAB'>Select all</font>", item, menu, deselectId);
            deselectItem.setTitle(Html.fromHtml("<font color='#ABABAB'>Deselect all</font>"));
        } else {
             int selectId = R.id.action_selectall;
             int deselectId = R.id.action_deselectall;
            androidx.recyclerview.widget.b_2.c(menu, selectId, true, deselectId, true);
            MenuItem  item = menu.findItem(selectId);
            deselectItem = DuplicateMenuHelper.setTitleAndFindItem("<font color='#000000'>Select all</font>", item, menu, deselectId);
            deselectItem.setTitle(Html.fromHtml("<font color='#000000'>Deselect all</font>"));
        }

        return true;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        switch (item.getItemId()) {

            case R.id.action_home: {
                Intent intent = new Intent(this.getContext(), DuplicateFinderActivity.class);
                // CLEAR_TOP returns to an existing DuplicateFinderActivity, and this screen
                // finishes.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(intent);
                this.finish();
                return true;
            }

            case R.id.action_rescan: {
                // Clearing the filter keys makes the new scan's results appear unfiltered. The
                // scan is told the type "Document", and onBackPressed then closes this screen.
                selectionState.clear();
                Intent intent = new Intent(this.getContext(), ScanningActivity.class);
                intent.putExtra("IsCheckType", "Document");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(this.getContext(), android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
                this.onBackPressed();
                return true;
            }

            case R.id.action_filter:
                // The dialog gets the cached selection, the shared key map and the name of the
                // preference flag it handles. Its callback starts a new LoadDocumentsTask to apply
                // the filter.
                ExtensionFilterDialog.show(this, DuplicateCache.documentSelection, selectionState, "ENTER_DOCUMENT_PAGE_AFTER_APPLY_FILTER", () -> new LoadDocumentsTask().execute(""));
                return true;

            case R.id.action_deselectall:
                Toast toast;
                // With no duplicates, a toast is shown instead of rebuilding the list; the
                // select-all branch below behaves the same way.
                if (this.duplicateCount == 0) {
                    toast = Toast.makeText(this.getContext(), "No Duplicate Data Found", Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    this.updateList(false);
                }
                return true;

            case R.id.action_selectall:
                if (this.duplicateCount == 0) {
                    toast = Toast.makeText(this.getContext(), "No Duplicate Data Found", Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    this.updateList(true);
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        LinearLayoutManager manager = this.layoutManager;
        Intrinsics.checkNotNull(manager);

        // Saves the first visible position and the pixel offset of its top edge below the list
        // padding. For example, a child top of 40 with padding 16 gives 24. An empty list gives
        // position -1 and offset 0, which onResume treats as nothing saved.
        this.savedFirstPosition = manager.findFirstVisibleItemPosition();
        int offset = 0;
        RecyclerView list = recyclerView;
        Intrinsics.checkNotNull(list);

         View firstVisible = list.getChildAt(0);
        if (firstVisible != null) {
            int top = firstVisible.getTop();
            Intrinsics.checkNotNull(recyclerView);

            offset = top - recyclerView.getPaddingTop();

        }

        this.savedOffset = offset;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared, including after invalidateOptionsMenu, so the title
        // colours follow the current duplicateCount.
        Intrinsics.checkNotNullParameter(menu, "menu");
        MenuItem deselectItem;
        if (this.duplicateCount == 0) {
             int selectId = R.id.action_selectall;
             int deselectId = R.id.action_deselectall;
            androidx.recyclerview.widget.b_2.c(menu, selectId, false, deselectId, false);
            MenuItem  item = menu.findItem(selectId);
            deselectItem = DuplicateMenuHelper.setTitleAndFindItem("<font color='#ABABAB'>Select all</font>", item, menu, deselectId);
            deselectItem.setTitle(Html.fromHtml("<font color='#ABABAB'>Deselect all</font>"));
        } else {
             int selectId = R.id.action_selectall;
             int deselectId = R.id.action_deselectall;
            androidx.recyclerview.widget.b_2.c(menu, selectId, true, deselectId, true);
            MenuItem  item = menu.findItem(selectId);
            deselectItem = DuplicateMenuHelper.setTitleAndFindItem("<font color='#000000'>Select all</font>", item, menu, deselectId);
            deselectItem.setTitle(Html.fromHtml("<font color='#000000'>Deselect all</font>"));
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.savedFirstPosition != -1) {
            LinearLayoutManager manager = this.layoutManager;
            Intrinsics.checkNotNull(manager);
            // Restores the saved scroll state, because onPause ran before this.
            manager.scrollToPositionWithOffset(this.savedFirstPosition, this.savedOffset);
        }

    }

    // --- Update UI counts/labels ---
    @Override
    public final void setDuplicateCount(int count) {
        try {
            // The label update is posted to the UI thread, since this method is reached from
            // doInBackground. If posting throws, the exception is ignored and duplicateCount keeps
            // its old value.
            this.runOnUiThread(new DuplicateDocumentsCountUpdater(this, count));
            this.duplicateCount = count;
        } catch (Exception e) {
        }

    }

    @Override
    public final void countDuplicates() {
        // Counts extra copies, meaning files beyond the first in each group. Groups of 3, 1 and 2
        // files give 2+0+1=3. When displayedGroups is null, the stored count is left unchanged.
        if (displayedGroups != null) {
            int total = 0;
            int groupCount = displayedGroups.size();

            for (int c = 0; c < groupCount; c++) {
                 DuplicateGroup group = displayedGroups.get(c);
                 Intrinsics.checkNotNull(group.files);
                 if (group.files.size() > 1) {
                     total = total + (group.files.size() - 1);
                 }
            }
            this.setDuplicateCount(total);
        }
    }

    /**
     * doInBackground decides which groups to show and rebuilds the selection; onPostExecute binds
     * the result. The String result is always null.
     */
    public final class LoadDocumentsTask extends AsyncTask<String, Void, String> {
        @Override
        public final String doInBackground(String... params) {
             String result = null;
            Intrinsics.checkNotNullParameter(params, "params");
             SharedPreferences prefs = getContext().getSharedPreferences("duplicateFileRemoverPref",  Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026ATE_FILE_REMOVER_PREF, 0)");
            // The flag defaults to true, so the first entry after a rescan sorts the cached
            // groups, shows them all and selects every extra copy. The flag is then cleared
            // through the DuplicateFileRemover.getPrefs editor.
            if (prefs.getBoolean("DOCUMENT_RESCAN_ENTER_PAGE_FIRST_TIME", true)) {
                 SharedPreferences.Editor editor = DuplicateFileRemover.getPrefs(getContext()).edit();
                editor.putBoolean("DOCUMENT_RESCAN_ENTER_PAGE_FIRST_TIME", false).apply();
                 ArrayList grouped = DuplicateCache.groupedDocuments;
                 DeleteDialog.GroupSorter.sort(grouped);
                 displayedGroups = (List<DuplicateGroup>) grouped;
                 DeleteDialog.GroupSorter.sort(grouped);
                allGroups = grouped;
                groups = selectGroups(true);
            } else {
                // If the number of chosen keys equals the size of groupCache, the filter is
                // treated as covering everything. For example, 3 cached extensions with all 3
                // chosen shows every group.
                if ( selectionState.size()== DuplicateCache.groupCache.size()) {
                    displayedGroups = allGroups;
                } else {
                    if (selectionState.size() > 0) {
                        // Keep only the groups that match one of the selected filter keys
                         ArrayList filtered = new ArrayList();
                        // Only the keys are read, compared case-insensitively with
                        // group.extension. The result follows the HashMap key order first and the
                        // group order within each key.
                        for (Map.Entry<String, Boolean> entry : selectionState.entrySet()) {
                            String ext = entry.getKey();
                            List<DuplicateGroup>  all = allGroups;
                            Intrinsics.checkNotNull(all);
                            int groupCount = all.size();

                            for (int i = 0; i < groupCount; i++) {
                                all = allGroups;
                                Intrinsics.checkNotNull(all);
                                 DuplicateGroup group = all.get(i);
                                 if (StringsKt.equals(group.extension, ext, true)) {
                                    filtered.add(group);
                                }
                            }
                        }

                        displayedGroups= filtered;
                    } else {
                        // No chosen keys means no filter.
                        displayedGroups = allGroups;
                    }
                }

                SharedPreferences filterPrefs = getContext().getSharedPreferences("duplicateFileRemoverPref",  Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(filterPrefs, "context.getSharedPrefere\u2026ATE_FILE_REMOVER_PREF, 0)");
                // This flag also defaults to true and is named to the filter dialog. While it is
                // set, the page selects everything once and then clears it.
                if (filterPrefs.getBoolean("ENTER_DOCUMENT_PAGE_AFTER_APPLY_FILTER", true)) {
                    SharedPreferences editPrefs = getContext().getSharedPreferences("duplicateFileRemoverPref",  Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(editPrefs, "context.getSharedPrefere\u2026ATE_FILE_REMOVER_PREF, 0)");
                     editPrefs.edit().putBoolean("ENTER_DOCUMENT_PAGE_AFTER_APPLY_FILTER", false).apply();
                    groups = DuplicateDocumentsActivity.this.selectGroups(true);
                } else {
                    // Rebuild the selection from each group's own selection state
                    ArrayList selectedGroups = new ArrayList();
                    DuplicateCache.selectedEntries.clear();
                    DuplicateCache.selectedSize = 0;

                    if (displayedGroups != null) {
                        int groupCount = displayedGroups.size();

                        for (int i = 0; i < groupCount; i++) {
                            DuplicateGroup group = displayedGroups.get(i);
                             // group.valid is the value selectGroups last stored, so a group left
                             // selected reselects its non-first files after a filter change.
                             boolean status = group.valid;

                             ArrayList fileList = new ArrayList();
                            Intrinsics.checkNotNull(group.files);
                             int fileCount = group.files.size();

                            for (int f = 0; f<fileCount; f++ ) {
                                 DuplicateEntry e = group.files.get(f);
                                if (f == 0) {
                                    e.selected = false;
                                } else {
                                    if (status) {
                                        DuplicateCache.selectedEntries.add(e);
                                        DuplicateCache.selectedSize += e.size;
                                    }
                                    DuplicateDocumentsActivity.this.refreshSizeLabel();
                                    e.selected = status;
                                }
                                fileList.add(e);
                            }
                            group.files = fileList;
                            selectedGroups.add(group);
                        }
                    }

                    // This stores the group count; countDuplicates in onPostExecute later replaces
                    // it with the file count.
                    setDuplicateCount(selectedGroups.size());
                    DuplicateDocumentsActivity.this.refreshSizeLabel();
                    groups = selectedGroups;
                    refreshSizeLabel();
                }
            }

            return result;
        }

        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the UI thread after the background work, so the count is recomputed from the
            // final displayedGroups.
            countDuplicates();
            Intrinsics.checkNotNull(groups);
            View panel;
            // A non-empty result shows the list and the delete frame and hides the no-duplicate
            // panel. invalidateOptionsMenu makes onPrepareOptionsMenu restyle the titles.
            if (!groups.isEmpty()) {

                 RecyclerView list = recyclerView;
                Intrinsics.checkNotNull(list);
                list.setVisibility(View.VISIBLE);
                panel = findViewCached(R.id.ll_no_duplicate);
                Intrinsics.checkNotNull(panel);
                panel.setVisibility(View.GONE);
                panel = findViewCached(R.id.delete_exception_frame_layout);
                Intrinsics.checkNotNull(panel);
                panel.setVisibility(View.VISIBLE);
                invalidateOptionsMenu();
                Activity activity = getContext();
                Activity parent = getContext();
                groupAdapter = new DocumentsAdapter(activity, parent, DuplicateDocumentsActivity.this, groups);
                list.setAdapter(groupAdapter);
                RecyclerView.Adapter adapter = groupAdapter;
                Intrinsics.checkNotNull(adapter);
                adapter.notifyDataSetChanged();
            } else {
                 RecyclerView list = recyclerView;
                Intrinsics.checkNotNull(list);
                // An empty result hides the list and the delete frame and shows the no-duplicate
                // panel.
                list.setVisibility(View.GONE);
                 panel = findViewCached(R.id.delete_exception_frame_layout);
                Intrinsics.checkNotNull(panel);
                panel.setVisibility(View.GONE);
                panel = findViewCached(R.id.ll_no_duplicate);
                Intrinsics.checkNotNull(panel);
                panel.setVisibility(View.VISIBLE);
                invalidateOptionsMenu();
            }

        }
    }

    public final class MarkedSizeUpdater implements Runnable {
        @Override
        public final void run() {
            // selectedSize is read when the runnable runs, not when it is posted, so queued runs
            // all show the latest total.
            TextView marked = DuplicateDocumentsActivity.this.findViewById(R.id.marked);
            marked.setVisibility(View.VISIBLE);
            marked.setText("( Size : " + WorkDatabaseUtils.formatByteSize(DuplicateCache.selectedSize) + " )");
        }
    }

    @Override
    public final Activity getActivity() {
        // Returns this activity to callers that need it as an Activity.
        return this;
    }

    /**
     * Looks up the boxed id in viewCache, and on a miss falls back to findViewById. Only non-null
     * views are cached, so an absent id is looked up again on every call.
     */
    public final View findViewCached(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    @Override
    public final void setSelectedCount(int count) {
        try {
            // Posted to the UI thread; any exception from posting is ignored.
            this.runOnUiThread(new SelectedCountUpdater(this, count));
        } catch (Exception e) {
        }

    }

    @Override
    public final void refreshSizeLabel() {
        try {
            // Posted because selectGroups and LoadDocumentsTask call this from a background
            // thread; any exception from posting is ignored.
            this.runOnUiThread(new MarkedSizeUpdater());
        } catch (Exception e) {
        }

    }

}
