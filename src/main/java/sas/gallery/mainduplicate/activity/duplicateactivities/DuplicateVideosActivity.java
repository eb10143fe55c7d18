/*
 * Video screen of the duplicate finder: it hands the video labels and DuplicateCache's video
 * groups, extensions and selection, plus its own selection map, to DuplicateCategoryActivity, and
 * supplies a VideosAdapter and a DuplicateVideosCountUpdater on request. The displayed groups and
 * the list view sit in static fields behind the overridden accessors, so all instances share them.
 */
package sas.gallery.mainduplicate.activity.duplicateactivities;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import app.duplicates.DuplicateVideosCountUpdater;
import app.duplicates2.DuplicateGroup;
import cache.DuplicateCache;
import app.list.VideosAdapter;

public final class DuplicateVideosActivity extends DuplicateCategoryActivity {
    /**
     * Static and also passed to the superclass constructor, so both sides use one map.
     */
    public static final HashMap<String, Boolean> selectionMap = new HashMap<>();
    public static List<DuplicateGroup> displayedGroups;
    public static RecyclerView recyclerView;

    public DuplicateVideosActivity() {
        super("Video", "Videos", "VIDEO", DuplicateCache.videoGroups, DuplicateCache.videoExtensions, DuplicateCache.videoSelection, selectionMap);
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
        return new VideosAdapter(this, this, this, groups);
    }

    @Override
    public Runnable countUpdater(int count) {
        return new DuplicateVideosCountUpdater(this, count);
    }
}
