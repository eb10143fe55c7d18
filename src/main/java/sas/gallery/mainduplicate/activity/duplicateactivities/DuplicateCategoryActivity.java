/*
 * Shows one category's duplicate groups and lets the user select copies and delete them.
 * setupViews starts a LoadTask, which picks and selects groups off the main thread; onPostExecute
 * then counts the duplicates and shows them through a new adapter. Subclasses supply the
 * category's static group list, list view and adapter. The selection itself lives in
 * DuplicateCache.selectedEntries and selectedSize, which select rebuilds and DeleteDialog
 * receives. Two preference flags per category, read in LoadTask, decide whether a load selects
 * every copy or keeps each group's valid box.
 */
package sas.gallery.mainduplicate.activity.duplicateactivities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import app.duplicates.SelectedCountUpdater;
import app.duplicates2.DeleteDialog;
import app.duplicates2.DuplicateEntry;
import app.duplicates2.DuplicateGroup;
import app.duplicates2.ExtensionFilterDialog;
import app.gallery.callbacks.BaseProgressActivity;
import app.startup.WorkDatabaseUtils;
import app.storage.DuplicateFileRemover;
import cache.DuplicateCache;
import sas.gallery.R;
import sas.gallery.activity.DuplicateFinderActivity;
import sas.gallery.mainduplicate.activity.scanningactivities.ScanningActivity;
import scan.DuplicateScanView;
import util.StorageUtils;

/**
 * The duplicates of one category (audios, videos, others), in the images screen's flow: the first
 * entry after a scan selects every copy but the first of each group, later entries apply the
 * extension filter and keep each group's selection. Each category keeps its groups, its filter
 * and its list in statics of its own class.
 */
public abstract class DuplicateCategoryActivity extends BaseProgressActivity implements DuplicateScanView {
    public LinearLayoutManager layoutManager;
    /**
     * The number of copies beyond the first in the shown groups; zero disables select-all and
     * deselect-all in the menu.
     */
    public int duplicateCount;
    public List<DuplicateGroup> shownGroups;
    /**
     * Stays -1 until onPause saves a position, so onResume does not scroll on the first resume.
     */
    public int savedFirstPosition = -1;
    public int savedOffset;

    // The scan type and delete category: "Audio", "Video" or "Other".
    public final String category;
    // The files in titles and messages, e.g. "Audios".
    public final String label;
    // The category in preference names, e.g. "AUDIO".
    public final String prefName;
    /**
     * The category's full scan result. It is sorted in place on first entry and filtered into the
     * shown list on later loads.
     */
    public final ArrayList<DuplicateGroup> allGroups;
    /**
     * Compared by size with the filter: a filter as large as this set shows every group.
     */
    public final Set<String> extensions;
    // Each extension found and whether the filter has it ticked.
    public final HashMap<String, Boolean> extensionChoices;
    // The subclass's static filter: the extensions shown.
    public final HashMap<String, Boolean> filter;

    public DuplicateCategoryActivity(String category, String label, String prefName, ArrayList<DuplicateGroup> allGroups, Set<String> extensions, HashMap<String, Boolean> extensionChoices, HashMap<String, Boolean> filter) {
        this.category = category;
        this.label = label;
        this.prefName = prefName;
        this.allGroups = allGroups;
        this.extensions = extensions;
        this.extensionChoices = extensionChoices;
        this.filter = filter;
    }

    public abstract List<DuplicateGroup> displayedGroups();

    public abstract void setDisplayedGroups(List<DuplicateGroup> groups);

    public abstract RecyclerView recyclerView();

    public abstract void setRecyclerView(RecyclerView recyclerView);

    public abstract RecyclerView.Adapter newAdapter(List<DuplicateGroup> groups);

    public abstract Runnable countUpdater(int count);

    @Override
    public void onCreate(Bundle bundle) {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        super.onCreate(bundle);
        setContentView(R.layout.activity_duplicate_category);
    }

    @Override
    public void setupViews() {
        // The list view must be set before the layout manager is attached and before LoadTask
        // runs, because the task's result lands in it.
        setRecyclerView(findViewById(R.id.recycler_view_category));
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.tv_category_title)).setText(label);
        layoutManager = new LinearLayoutManager(this);
        recyclerView().setLayoutManager(layoutManager);
        new LoadTask().execute();
    }

    @Override
    public void setupListeners() {
        findViewById(R.id.delete).setOnClickListener(this);
        findViewById(R.id.backpress_category).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps less than 1200 ms after the last accepted one are dropped, using the static
        // WorkDatabaseUtils.lastClickTime. For example, a tap 1000 ms after an accepted one does
        // nothing.
        if (SystemClock.elapsedRealtime() - WorkDatabaseUtils.lastClickTime < 1200L) {
            return;
        }
        WorkDatabaseUtils.lastClickTime = SystemClock.elapsedRealtime();
        if (view.getId() == R.id.backpress_category) {
            onBackPressed();
        } else if (DuplicateCache.selectedEntries.isEmpty()) {
            StorageUtils.showMessage(this, "Please Select At Least One File.");
        } else {
            // One selected entry gives "file"; two or more give "files", in both the question and
            // the progress text.
            String what = DuplicateCache.selectedEntries.size() == 1 ? "file" : "files";
            new DeleteDialog(this, this).show(category, "Are you sure you want to delete selected " + what + "?", "Deleting duplicate " + what + ", please wait...", DuplicateCache.selectedEntries, DuplicateCache.selectedSize, allGroups, this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onPause() {
        super.onPause();
        // For an empty list this returns NO_POSITION, which is -1, so the restore is skipped then
        // too.
        savedFirstPosition = layoutManager.findFirstVisibleItemPosition();
        View first = recyclerView().getChildAt(0);
        // The offset is the first child's top below the padding, e.g. a top of 40 px with 16 px
        // padding gives 24. onResume uses it to put the same row back at the same height.
        savedOffset = first == null ? 0 : first.getTop() - recyclerView().getPaddingTop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (savedFirstPosition != -1) {
            layoutManager.scrollToPositionWithOffset(savedFirstPosition, savedOffset);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.settings_1, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Both items are greyed out while no duplicates are counted. showGroups calls
        // invalidateOptionsMenu, so this reruns after each load.
        menu.findItem(R.id.action_selectall).setEnabled(duplicateCount != 0);
        menu.findItem(R.id.action_deselectall).setEnabled(duplicateCount != 0);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_selectall || id == R.id.action_deselectall) {
            if (duplicateCount == 0) {
                Toast.makeText(this, "No Duplicate Data Found", Toast.LENGTH_SHORT).show();
            } else {
                // select rebuilds the selection from the shown groups, and the count is then
                // redone over those same groups.
                showGroups(select(id == R.id.action_selectall));
                countDuplicates();
            }
        } else if (id == R.id.action_filter) {
            // The dialog gets this category's after-filter flag key and reruns LoadTask once a
            // filter is applied.
            ExtensionFilterDialog.show(this, extensionChoices, filter, "ENTER_" + prefName + "_PAGE_AFTER_APPLY_FILTER", () -> new LoadTask().execute());
        } else if (id == R.id.action_home) {
            startActivity(new Intent(this, DuplicateFinderActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else if (id == R.id.action_rescan) {
            // The filter is emptied before a new scan of this category, so the next load shows
            // every extension.
            filter.clear();
            Intent intent = new Intent(this, ScanningActivity.class).putExtra("IsCheckType", category);
            startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(this, R.anim.slide_from_left, R.anim.slide_from_right).toBundle());
            onBackPressed();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Resets the selection to the shown groups: every file but the first of a group is selected
     * when all is true, unselected when false, and as the group's box was (valid) when null.
     */
    public final ArrayList<DuplicateGroup> select(Boolean all) {
        ArrayList<DuplicateGroup> groups = new ArrayList<>();
        // The shared selection starts empty each time, so entries of groups that are no longer
        // shown drop out of it.
        DuplicateCache.selectedEntries.clear();
        DuplicateCache.selectedSize = 0L;
        for (DuplicateGroup group : displayedGroups()) {
            // With all null, each group keeps its own valid flag. Otherwise the flag is
            // overwritten, so deselect-all also unticks every group.
            group.valid = all == null ? group.valid : all;
            for (int i = 0; i < group.files.size(); i++) {
                DuplicateEntry entry = group.files.get(i);
                // Index 0 is the copy that is kept: a valid group of three files selects files 2
                // and 3 and adds both of their sizes to selectedSize.
                entry.selected = i > 0 && group.valid;
                if (entry.selected) {
                    DuplicateCache.selectedEntries.add(entry);
                    DuplicateCache.selectedSize += entry.size;
                }
            }
            groups.add(group);
        }
        // The label is posted to the UI thread, because LoadTask calls select off it.
        updateSizeLabel();
        return groups;
    }

    public final void showGroups(List<DuplicateGroup> groups) {
        shownGroups = groups;
        boolean empty = groups.isEmpty();
        recyclerView().setVisibility(empty ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_no_duplicate).setVisibility(empty ? View.VISIBLE : View.GONE);
        findViewById(R.id.delete_exception_frame_layout).setVisibility(empty ? View.GONE : View.VISIBLE);
        recyclerView().setAdapter(newAdapter(groups));
        invalidateOptionsMenu();
    }

    @Override
    public final void countDuplicates() {
        int count = 0;
        for (DuplicateGroup group : displayedGroups()) {
            // A group counts all its files except the kept first one, e.g. groups of 3 and 2 files
            // give 3.
            count += group.files.size() - 1;
        }
        setDuplicateCount(count);
    }

    @Override
    public final void setDuplicateCount(int count) {
        // The updater is posted to the UI thread. When this is called from that thread,
        // runOnUiThread runs the updater at once, before duplicateCount is set.
        runOnUiThread(countUpdater(count));
        duplicateCount = count;
    }

    @Override
    public final void updateSelectedCount(int count) {
        runOnUiThread(new SelectedCountUpdater(this, count));
    }

    @Override
    public final void updateSizeLabel() {
        runOnUiThread(() -> {
            TextView marked = findViewById(R.id.marked);
            marked.setVisibility(View.VISIBLE);
            marked.setText("( Size : " + WorkDatabaseUtils.formatByteSize(DuplicateCache.selectedSize) + " )");
        });
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    /**
     * Picks the groups to show off the main thread and shows them on it.
     */
    public final class LoadTask extends AsyncTask<Void, Void, ArrayList<DuplicateGroup>> {
        @Override
        public ArrayList<DuplicateGroup> doInBackground(Void... voids) {
            SharedPreferences prefs = DuplicateFileRemover.getPrefs(DuplicateCategoryActivity.this);
            String firstEntry = prefName + "_RESCAN_ENTER_PAGE_FIRST_TIME";
            // The first-entry flag reads as true when unset and is stored false at once, so later
            // loads skip this branch until the key is reset.
            if (prefs.getBoolean(firstEntry, true)) {
                prefs.edit().putBoolean(firstEntry, false).apply();
                // On first entry, allGroups is sorted in place, shown whole without the filter,
                // and every copy but the first is selected.
                DeleteDialog.GroupSorter.sort(allGroups);
                setDisplayedGroups(allGroups);
                return select(true);
            }
            List<DuplicateGroup> groups = new ArrayList<>();
            for (DuplicateGroup group : allGroups) {
                // A group is shown when no extension is chosen, when every extension is chosen, or
                // when its extension is a key of the filter, whatever that key's Boolean value.
                if (filter.isEmpty() || filter.size() == extensions.size() || filter.containsKey(group.extension)) {
                    groups.add(group);
                }
            }
            setDisplayedGroups(groups);
            String afterFilter = "ENTER_" + prefName + "_PAGE_AFTER_APPLY_FILTER";
            // The after-filter flag also reads as true when unset and is then stored false. A load
            // that finds it true selects every copy; later loads keep each group's valid box
            // through select(null).
            boolean selectAll = prefs.getBoolean(afterFilter, true);
            prefs.edit().putBoolean(afterFilter, false).apply();
            return select(selectAll ? Boolean.TRUE : null);
        }

        @Override
        public void onPostExecute(ArrayList<DuplicateGroup> groups) {
            // Runs on the main thread once the groups are picked. Counting first sets
            // duplicateCount before showGroups refreshes the menu that reads it.
            countDuplicates();
            showGroups(groups);
        }
    }
}
