/*
 * Builds a predicate over media items from a list of FileDirItem entries.
 */
package app.gallery.callbacks;

import java.util.ArrayList;
import java.util.Iterator;

import sas.gallery.models.FileDirItem;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sas.gallery.models.MediaItem;
import sas.gallery.models.Medium;

/**
 * Tells whether the argument's parent path is among the paths of items.
 */
public final class ItemPathsFilter extends Lambda implements Function1 {
    public final ArrayList<FileDirItem> items;

    public ItemPathsFilter(ArrayList<FileDirItem> items) {
        super(1);
        this.items = items;
    }

    @Override
    public final Object invoke(Object it) {
        MediaItem mediaItem = (MediaItem) it;
        Intrinsics.checkNotNullParameter(mediaItem, "it");

        Iterable<FileDirItem> items = this.items;
        // The list of paths is rebuilt on every call, presized to the item count, so changes made
        // to the items list between calls are seen.
        ArrayList paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator<FileDirItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            FileDirItem fileDirItem = iterator.next();
            paths.add(fileDirItem.path);
        }

        // Items that are not Medium are looked up as null, so they match only if some entry's path
        // is null.
        return CollectionsKt.contains(paths, mediaItem instanceof Medium ? ((Medium) mediaItem).parentPath : null);
    }
}
