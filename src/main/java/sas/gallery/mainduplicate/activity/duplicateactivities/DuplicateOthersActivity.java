/*
 * Binds the shared duplicate-category screen to other files. It passes the Other names plus the
 * other groups, extensions and choices from DuplicateCache, and supplies the others adapter and
 * count updater.
 */
package sas.gallery.mainduplicate.activity.duplicateactivities;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import app.duplicates.DuplicateOthersCountUpdater;
import app.duplicates2.DuplicateGroup;
import cache.DuplicateCache;
import app.ui.selection.OthersAdapter;

public final class DuplicateOthersActivity extends DuplicateCategoryActivity {
    /**
     * Handed to the base class as its filter, so the chosen extensions outlast this activity.
     * displayedGroups and recyclerView are static as well and hold the latest instance's list and
     * view.
     */
    public static final HashMap<String, Boolean> selectionMap = new HashMap<>();
    public static List<DuplicateGroup> displayedGroups;
    public static RecyclerView recyclerView;

    public DuplicateOthersActivity() {
        super("Other", "Others", "OTHER", DuplicateCache.otherGroups, DuplicateCache.otherExtensions, DuplicateCache.otherSelection, selectionMap);
    }

    @Override
    public List<DuplicateGroup> displayedGroups() {
        return displayedGroups;
    }

    @Override
    public void setDisplayedGroups(List<DuplicateGroup> groups) {
        displayedGroups = groups;
    }

    @Override
    public RecyclerView recyclerView() {
        return recyclerView;
    }

    @Override
    public void setRecyclerView(RecyclerView list) {
        recyclerView = list;
    }

    @Override
    public RecyclerView.Adapter newAdapter(List<DuplicateGroup> groups) {
        return new OthersAdapter(this, this, this, groups);
    }

    @Override
    public Runnable countUpdater(int count) {
        return new DuplicateOthersCountUpdater(this, count);
    }
}
