/*
 * Acts as a predicate for CollectionsKt.removeAll. It returns true for a Medium whose path appears
 * among the entries' paths. Any other MediaItem is tested as a null path, which matches only if
 * some entry's path is null.
 */
package app.gallery.callbacks;

import java.util.ArrayList;

import sas.gallery.models.MediaItem;
import sas.gallery.models.Medium;
import sas.gallery.models.FileDirItem;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Tells whether a media item's path is one of the given entries' paths.
 */
public final class PathCollector extends Lambda implements Function1 {
    public final ArrayList<FileDirItem> entries;

    public PathCollector(ArrayList<FileDirItem> entries) {
        super(1);
        this.entries = entries;
    }

    @Override
    public Object invoke(Object it) {
        MediaItem item = (MediaItem) it;
        Intrinsics.checkNotNullParameter(item, "it");
        // The path list is rebuilt on every call, so each test makes one pass over all entries.
        // collectionSizeOrDefault sizes the list to the entry count up front.
        ArrayList<String> paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.entries, 10));
        for (FileDirItem entry : this.entries) {
            paths.add(entry.path);
        }
        Medium medium;
        if (item instanceof Medium) {
            medium = (Medium) item;
        } else {
            medium = null;
        }
        return CollectionsKt.contains(paths, medium != null ? medium.path : null);
    }
}
