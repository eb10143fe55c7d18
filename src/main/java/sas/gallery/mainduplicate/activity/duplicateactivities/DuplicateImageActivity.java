/*
 * Shows groups of duplicate images from an earlier scan and lets the user pick the extra copies in
 * each group to delete. A background DuplicateScanTask takes the groups from DuplicateCache and
 * can narrow them to the extensions in selectionMap. It then marks the chosen entries in
 * DuplicateCache.selectedEntries and selectedSize, and onPostExecute gives the list to an
 * ImagesAdapter or shows the empty layout instead. Selection state lives in static fields here and
 * in DuplicateCache. Two shared-preference flags decide whether entering the page selects every
 * copy or rebuilds the selection from each group's valid flag. Count and size labels are posted to
 * the UI thread, and the delete, filter, rescan and select actions come from the toolbar and
 * options menu.
 */
package sas.gallery.mainduplicate.activity.duplicateactivities;

import app.startup.WorkDatabaseUtils;

import app.gallery.callbacks.BaseProgressActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.MenuItemHelper;
import androidx.recyclerview.widget.RecyclerView;

import locale.LocaleHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.duplicates.DuplicateImageCountUpdater;
import app.duplicates.DuplicateMenuHelper;
import app.duplicates.SelectedCountUpdater;

import app.list.ImagesAdapter;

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

import sas.gallery.R;
import sas.gallery.activity.DuplicateFinderActivity;
import sas.gallery.mainduplicate.activity.scanningactivities.ScanningActivity;

public final class DuplicateImageActivity extends BaseProgressActivity implements DuplicateScanView {
    /**
     * Extensions chosen in the filter dialog. The map is static, so it outlives this activity
     * instance, and this screen clears it only on rescan. Filtering compares only its keys.
     */
    public static final HashMap<String, Boolean> selectionMap = new HashMap<String, Boolean>();
    /**
     * Groups currently shown after filtering. The field is static and is read by countDuplicates,
     * applySelection and the scan task.
     */
    public static List<DuplicateGroup> duplicateGroups;
    public static RecyclerView recyclerView;
    public ImagesAdapter adapter;
    /**
     * Number of extra copies once countDuplicates has run. applySelection briefly stores the group
     * count here until that happens. Zero greys out and disables the select and deselect menu
     * items.
     */
    public int duplicateCount;
    public LinearLayoutManager layoutManager;
    public final String TAG = "DuplicateImageActivity";

    /**
     * Views keyed by resource id, filled lazily by findCachedView.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Scroll position saved in onPause. While it is -1, onResume does not restore anything.
     */
    public int savedFirstPosition = -1;
    public int savedOffset = -1;

    /**
     * Unfiltered groups, taken from the cache when the activity is constructed and replaced on the
     * first entry to the page.
     */
    public List<DuplicateGroup> allGroups = DuplicateCache.groupedDuplicates;
    /**
     * The list the task hands to the adapter. Every branch of doInBackground sets it before
     * onPostExecute reads it.
     */
    public List<DuplicateGroup> filteredGroups;

    @Override
    public final void onPause() {
        super.onPause();
        // For an empty list this returns RecyclerView.NO_POSITION (-1), which onResume treats as
        // nothing saved.
        savedFirstPosition = layoutManager.findFirstVisibleItemPosition();
        View v = recyclerView.getChildAt(0);
        // The offset is the first child's top minus the top padding. For example, a top of -40
        // with padding 8 gives -48, so the partly scrolled row comes back at the same pixel
        // position. With no child, 0 is used.
        savedOffset = (v == null) ? 0 : (v.getTop() - recyclerView.getPaddingTop());
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (savedFirstPosition != -1) {
            layoutManager.scrollToPositionWithOffset(savedFirstPosition, savedOffset);
        }
    }

    @Override public final void setupViews() {
        recyclerView = findViewById(R.id.recycler_view_images);
        Toolbar toolbar = (Toolbar) findCachedView(R.id.toolbar);
        setSupportActionBar(toolbar);
        getHostActivity();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        try {
            // The task filters and selects off the main thread. An exception thrown while starting
            // it is only logged.
            new DuplicateScanTask().execute("");
            Log.e(TAG, "initiateDataInPage: ");
        } catch (Exception e) {
            Log.e(TAG, "initiateDataInPage: " + e.getMessage());
        }
    }

    @Override public final void setupListeners() {
        ImageView imageView = (ImageView) findCachedView(R.id.delete);
        imageView.setOnClickListener(this);
        View backView = findCachedView(R.id.backpress_Image);
        backView.setOnClickListener(this);
    }

    @Override
    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View view) {
        // Ignore clicks that follow the previous one within 1.2 seconds
        if (SystemClock.elapsedRealtime() - WorkDatabaseUtils.lastClickTime < 1200L) {
            return;
        }
        // The timestamp lives in a static field of WorkDatabaseUtils, so the 1.2 second window is
        // shared with any other code that uses that field.
        WorkDatabaseUtils.lastClickTime = SystemClock.elapsedRealtime();
        int id = view.getId();
        if (id != R.id.backpress_Image) {
            if (id == R.id.delete) {
                // Deleting needs at least one entry in the shared selection. Otherwise only a
                // message is shown.
                if (DuplicateCache.selectedEntries.size() > 0) {
                    confirmDelete();
                } else {
                    StorageUtils.showMessage(getHostActivity(), "Please Select At Least One Image.");
                }
            }
        } else {
            onBackPressed();
        }
    }

    /**
     * Only the wording differs between one and several selected entries. Both branches pass the
     * shared selection, its total byte size and the full grouped list, with this activity as the
     * DuplicateScanView.
     */
    public final void confirmDelete() {
        DeleteDialog deleteDialog;
        if (DuplicateCache.selectedEntries.size() == 1) {
            deleteDialog = new DeleteDialog(getHostActivity(), getHostActivity());
            deleteDialog.show("Photo", "Are you sure you want to delete selected image?", "Deleting duplicate image, please wait...", DuplicateCache.selectedEntries, DuplicateCache.selectedSize, DuplicateCache.groupedDuplicates, this);
        } else {
            deleteDialog = new DeleteDialog(getHostActivity(), getHostActivity());
            deleteDialog.show("Photo", "Are you sure you want to delete selected images?", "Deleting duplicate images, please wait...", DuplicateCache.selectedEntries, DuplicateCache.selectedSize, DuplicateCache.groupedDuplicates, this);
        }
    }

    @Override
    public final void onBackPressed() {
        // Finishes explicitly and fades out, matching the fade applied on entry in onCreate.
        super.onBackPressed();
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override public final void onCreate(Bundle bundle) {
        // Sets the fade transition before the layout is inflated.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        super.onCreate(bundle);
        setContentView(R.layout.activity_duplicate_images);
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {

            // Clears every copy's selection by rebuilding the adapter. With zero duplicates it
            // only shows a toast.
            case R.id.action_deselectall: {
                if (duplicateCount == 0) {
                    Toast.makeText(getHostActivity(), "No Duplicate Data Found", Toast.LENGTH_SHORT).show();
                } else {
                    rebuildAdapter(false);
                }
                return true;
            }

            case R.id.action_home: {
                Intent intent = new Intent(getHostActivity(), DuplicateFinderActivity.class);
                // Returns to the finder screen, clearing the activities above it, and then closes
                // this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return true;
            }

            case R.id.action_rescan: {
                // Clearing the extension filter here means the next scan result is shown
                // unfiltered. The scanning screen is told to look for images, and this screen then
                // closes through onBackPressed.
                selectionMap.clear();
                Intent intent = new Intent(getHostActivity(), ScanningActivity.class);
                intent.putExtra("IsCheckType", "Image");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(getHostActivity(), R.anim.slide_from_left, R.anim.slide_from_right).toBundle());
                onBackPressed();
                return true;
            }

            case R.id.action_filter: {
                // The preference key passed here is the one the scan task reads to choose between
                // selecting everything and keeping each group's valid flag. The callback reruns
                // the task so the new selectionMap takes effect.
                ExtensionFilterDialog.show(this, DuplicateCache.imageSelection, selectionMap, "ENTER_IMAGE_PAGE_AFTER_APPLY_FILTER", () -> new DuplicateScanTask().execute(""));
                return true;
            }

            case R.id.action_selectall: {
                if (duplicateCount == 0) {
                    Toast.makeText(getHostActivity(), "No Duplicate Data Found", Toast.LENGTH_SHORT).show();
                } else {
                    rebuildAdapter(true);
                }
                return true;
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.settings_1, menu);
        // When there are no duplicates, select and deselect are disabled and drawn in grey through
        // HTML font colour. Otherwise they are enabled and drawn in black.
        if (duplicateCount == 0) {
            MenuItemHelper.setItemStates(menu, R.id.action_selectall, false, R.id.action_deselectall, false);
            DuplicateMenuHelper.setTitleAndFindItem("<font color='#ABABAB'>Select all</font>", menu.findItem(R.id.action_selectall), menu, R.id.action_deselectall).setTitle(Html.fromHtml("<font color='#ABABAB'>Deselect all</font>"));
        } else {
            MenuItemHelper.setItemStates(menu, R.id.action_selectall, true, R.id.action_deselectall, true);
            DuplicateMenuHelper.setTitleAndFindItem("<font color='#000000'>Select all</font>", menu.findItem(R.id.action_selectall), menu, R.id.action_deselectall).setTitle(Html.fromHtml("<font color='#000000'>Deselect all</font>"));
        }
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Same rule as onCreateOptionsMenu. It reruns after invalidateOptionsMenu, so the items
        // follow duplicateCount once the task finishes.
        if (duplicateCount == 0) {
            MenuItemHelper.setItemStates(menu, R.id.action_selectall, false, R.id.action_deselectall, false);
            DuplicateMenuHelper.setTitleAndFindItem("<font color='#ABABAB'>Select all</font>", menu.findItem(R.id.action_selectall), menu, R.id.action_deselectall).setTitle(Html.fromHtml("<font color='#ABABAB'>Deselect all</font>"));
        } else {
            MenuItemHelper.setItemStates(menu, R.id.action_selectall, true, R.id.action_deselectall, true);
            DuplicateMenuHelper.setTitleAndFindItem("<font color='#000000'>Select all</font>", menu.findItem(R.id.action_selectall), menu, R.id.action_deselectall).setTitle(Html.fromHtml("<font color='#000000'>Deselect all</font>"));
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Looks up each id once and reuses the view after that. A missing view is not cached, so a
     * later call searches the layout again.
     */
    public final View findCachedView(int viewId) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) {
                cache.put(viewId, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override public final void updateSelectedCount(int count) {
        try {
            // Posts the count update to the UI thread so it can be called from the background
            // task. Any exception while posting is dropped.
            runOnUiThread(new SelectedCountUpdater(this, count));
        } catch (Exception e) {
        }
    }

    /**
     * Counts the files beyond the first in each group, which are the ones that can be deleted.
     */
    @Override public final void countDuplicates() {
        List<DuplicateGroup> list = duplicateGroups;
        if (list != null) {
            int size = list.size();
            int i = 0;
            int count = 0;
            while (i < size) {
                DuplicateGroup duplicateGroup = duplicateGroups.get(i);
                if (duplicateGroup.files.size() > 1) {
                    // Groups with 3, 2 and 1 files give 2 + 1 + 0 = 3. Single-file groups never
                    // add anything.
                    count = (duplicateGroup.files.size() + count) - 1;
                }
                i++;
            }
            // This file count replaces the group count that applySelection stored.
            setDuplicateCount(count);
        }
    }

    @Override public final void updateSizeLabel() {
        try {
            runOnUiThread(new SizeLabelUpdater());
        } catch (Exception e) {
        }
    }

    public final class SizeLabelUpdater implements Runnable {
        @Override
        public final void run() {
            TextView markedText = findViewById(R.id.marked);
            markedText.setVisibility(View.VISIBLE);
            // Shows the total bytes of the selected entries, formatted by WorkDatabaseUtils.
            markedText.setText("( Size : " + WorkDatabaseUtils.formatByteSize(DuplicateCache.selectedSize) + " )");
        }
    }

    @Override public final void setDuplicateCount(int duplicateCount) {
        try {
            // The field is set after the UI post, on the calling thread, which can be the scan
            // task's background thread.
            runOnUiThread(new DuplicateImageCountUpdater(this, duplicateCount));
            this.duplicateCount = duplicateCount;
        } catch (Exception e) {
        }
    }

    /**
     * Builds a new adapter instead of updating the current one, then recounts so duplicateCount
     * holds copies rather than groups.
     */
    public final void rebuildAdapter(boolean selectAll) {
        ArrayList<DuplicateGroup> newList = applySelection(selectAll);
        adapter = new ImagesAdapter(getHostActivity(), getHostActivity(), this, newList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        countDuplicates();
    }

    /**
     * Resets the shared selection and rebuilds it so that every entry except the first in each
     * group is selected, or none are. The result holds the same groups in the same order.
     */
    public final ArrayList<DuplicateGroup> applySelection(boolean markSelected) {
        ArrayList<DuplicateGroup> newList = new ArrayList<DuplicateGroup>();
        DuplicateCache.selectedEntries.clear();
        DuplicateCache.selectedSize = 0L;

        if (duplicateGroups != null) {
            for (int i = 0, sz = duplicateGroups.size(); i < sz; i++) {
                DuplicateGroup group = duplicateGroups.get(i);
                // Records the choice on the group. The scan task later reuses it when the filter
                // flag is off.
                group.valid = markSelected;

                ArrayList<DuplicateEntry> updatedFiles = new ArrayList<DuplicateEntry>();
                for (int j = 0, fsz = group.files.size(); j < fsz; j++) {
                    DuplicateEntry e = group.files.get(j);
                    // The first file of each group is the one that is kept
                    if (j == 0) {
                        e.selected = false;
                    } else {
                        // With markSelected true, a group of three 100-byte files adds two entries
                        // and 200 bytes to the selection.
                        if (markSelected) {
                            DuplicateCache.selectedEntries.add(e);
                            DuplicateCache.selectedSize += e.size;
                        }
                        updateSizeLabel();
                        e.selected = markSelected;
                    }
                    updatedFiles.add(e);
                }
                // The files are replaced by a new list holding the same entries in the same order.
                group.files = updatedFiles;
                newList.add(group);
            }
        }

        // Stores the group count for now. countDuplicates later replaces it with the copy count.
        setDuplicateCount(newList.size());
        updateSizeLabel();
        return newList;
    }


    public final class DuplicateScanTask extends AsyncTask<String, Void, String> {

        @Override
        public final String doInBackground(String... strings) {
            SharedPreferences pref = getHostActivity().getSharedPreferences("duplicateFileRemoverPref", Context.MODE_PRIVATE);
            // The flag defaults to true, so the first entry takes this branch. Writing false sends
            // later runs to the filtering branch.
            if (pref.getBoolean("IMAGE_RESCAN_ENTER_PAGE_FIRST_TIME", true)) {
                DuplicateFileRemover.getPrefs(getHostActivity()).edit().putBoolean("IMAGE_RESCAN_ENTER_PAGE_FIRST_TIME", false).apply();

                ArrayList<DuplicateGroup> fresh = DuplicateCache.groupedDuplicates;
                DeleteDialog.GroupSorter.sort(fresh);

                duplicateGroups = fresh;
                DeleteDialog.GroupSorter.sort(fresh);
                allGroups = fresh;

                // On the first entry, every copy is selected.
                filteredGroups = applySelection(true);


            } else {
                // Choosing every extension is treated as no filter, and so is an empty
                // selectionMap.
                if (selectionMap.size() == DuplicateCache.groupKeys.size()) {
                    duplicateGroups = allGroups;
                } else if (selectionMap.size() > 0) {
                    ArrayList<DuplicateGroup> filtered = new ArrayList<>();
                    for (Map.Entry<String, Boolean> e : selectionMap.entrySet()) {
                        String wantedExt = e.getKey();
                        for (int i = 0; i < allGroups.size(); i++) {
                            DuplicateGroup dup = allGroups.get(i);
                            // Extensions are compared ignoring case. The filtered order follows
                            // selectionMap iteration first, then allGroups order.
                            if (StringsKt.equals(dup.extension, wantedExt, true)) {
                                filtered.add(dup);
                            }
                        }
                    }
                    duplicateGroups = filtered;

                } else {
                    duplicateGroups = allGroups;
                }
                SharedPreferences filterPrefs = getHostActivity().getSharedPreferences("duplicateFileRemoverPref", Context.MODE_PRIVATE);
                // Right after a filter is applied, this flag is true (which is also its default).
                // Everything is selected and the flag is cleared. Later runs keep each group's
                // earlier choice instead.
                if (filterPrefs.getBoolean("ENTER_IMAGE_PAGE_AFTER_APPLY_FILTER", true)) {
                    SharedPreferences editPrefs = getHostActivity().getSharedPreferences("duplicateFileRemoverPref", Context.MODE_PRIVATE);
                    editPrefs.edit().putBoolean("ENTER_IMAGE_PAGE_AFTER_APPLY_FILTER", false).apply();

                    filteredGroups = applySelection(true);
                } else {
                    // Works like applySelection, but each group's valid flag decides its
                    // selection, so select-all and deselect-all choices survive re-entry.
                    ArrayList<DuplicateGroup> newList = new ArrayList<DuplicateGroup>();
                    DuplicateCache.selectedEntries.clear();
                    DuplicateCache.selectedSize = 0L;

                    if (duplicateGroups != null) {
                        for (int i = 0, sz = duplicateGroups.size(); i < sz; i++) {
                            DuplicateGroup group = duplicateGroups.get(i);

                            ArrayList<DuplicateEntry> updatedFiles = new ArrayList<DuplicateEntry>();
                            for (int j = 0, fsz = group.files.size(); j < fsz; j++) {
                                DuplicateEntry e = group.files.get(j);
                                if (j == 0) {
                                    e.selected = false;
                                } else {
                                    if (group.valid) {
                                        DuplicateCache.selectedEntries.add(e);
                                        DuplicateCache.selectedSize += e.size;
                                    }
                                    updateSizeLabel();
                                    e.selected = group.valid;
                                }
                                updatedFiles.add(e);
                            }
                            group.files = updatedFiles;
                            newList.add(group);
                        }
                    }
                    setDuplicateCount(newList.size());
                    updateSizeLabel();
                    filteredGroups = newList;
                    updateSizeLabel();
                }
            }

            return null;
        }


        @Override
        public final void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);
            // Recounting first sets duplicateCount before invalidateOptionsMenu, so the menu
            // reflects copies rather than groups.
            countDuplicates();

            // A non-empty list shows the recycler and the delete frame. An empty one shows only
            // the no-duplicate layout.
            if (!filteredGroups.isEmpty()) {
                recyclerView.setVisibility(View.VISIBLE);
                findCachedView(R.id.ll_no_duplicate).setVisibility(View.GONE);
                findCachedView(R.id.delete_exception_frame_layout).setVisibility(View.VISIBLE);
                invalidateOptionsMenu();

                adapter = new ImagesAdapter(getHostActivity(), getHostActivity(), DuplicateImageActivity.this, filteredGroups);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                recyclerView.setVisibility(View.GONE);
                findCachedView(R.id.delete_exception_frame_layout).setVisibility(View.GONE);
                findCachedView(R.id.ll_no_duplicate).setVisibility(View.VISIBLE);
                invalidateOptionsMenu();
            }
        }

    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper before the activity uses it.
        super.attachBaseContext(LocaleHelper.Wrapper.wrap(newBase));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 432 is the request code for the document-tree picker launched below. Cancelled or other
        // results are ignored.
        if (requestCode == 432 && resultCode == RESULT_OK) {
            // The picked tree is accepted only when its name passes isParentStorageDir. Its URI is
            // then stored as a string and the delete confirmation opens again.
            if (StorageUtils.isParentStorageDir(getHostActivity(), DocumentFile.fromTreeUri(getHostActivity(), data.getData()).getName())) {
                SharedPreferences pref = getHostActivity().getSharedPreferences("duplicateFileRemoverPref", Context.MODE_PRIVATE);
                pref.edit().putString("STORAGE_ACCESS_FRAMEWORK_PERMISSION_PATH", String.valueOf(data.getData())).apply();
                confirmDelete();
            } else {
                Toast.makeText(getHostActivity(), "Please Select Parent External Storage Dir", Toast.LENGTH_SHORT).show();
                // A rejected choice reopens the picker with the same code, which repeats until a
                // valid tree is picked or the user cancels.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                startActivityForResult(intent, 432);
            }
        }
    }

    @Override
    public final Activity getActivity() {
        // Returns this activity itself for the overridden getActivity.
        return this;
    }

    public final Activity getHostActivity() {
        // Dialogs, toasts, preferences and adapters here all use the context returned by the base
        // class's getContext.
        return getContext();
    }

}
