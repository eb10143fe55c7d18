/*
 * Used by FavouriteLoadCallback as a background task. It returns Unit when done, and an empty list
 * does nothing. The list is the same one the caller holds, so it must not change during the loop.
 */
package app.gallery.callbacks;

import java.util.ArrayList;
import java.util.Iterator;

import app.folders.FolderUtilsKt;
import sas.gallery.models.FileDirItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import sas.gallery.activity.FavouriteActivity;

/**
 * Runs {@link FolderUtilsKt#deleteRecycleBinPath} for the path of every given entry.
 */
public final class FavouritePathsProcessor extends Lambda implements Function0 {
    public final ArrayList<FileDirItem> paths;
    public final FavouriteActivity activity;

    public FavouritePathsProcessor(ArrayList<FileDirItem> paths, FavouriteActivity activity) {
        super(0);
        this.paths = paths;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        Iterator<FileDirItem> iterator = this.paths.iterator();
        while (iterator.hasNext()) {
            // Entries are handled in list order. An exception from deleteRecycleBinPath ends the
            // loop and leaves the later paths unprocessed.
            String path = iterator.next().path;

            FolderUtilsKt.deleteRecycleBinPath(this.activity, path);
        }
        return Unit.INSTANCE;
    }
}
