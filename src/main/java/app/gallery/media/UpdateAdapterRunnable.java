/*
 * Runnable that HiddenFilterAction posts to the UI thread to apply a filtered directory list to an
 * AlbumPresenter. It sends a removal notice for each removed position, then stores the new list's
 * hash and the list itself. Finally it starts ScanRefreshAction for the folder path in the
 * background.
 */
package app.gallery.media;

import java.util.ArrayList;
import java.util.List;

import app.helpers.TaskRunner;

public final class UpdateAdapterRunnable implements Runnable {
    /**
     * Integer positions in the old dirs list; run sorts them itself, so they may arrive in any
     * order.
     */
    public final ArrayList affectedPositions;
    public final AlbumPresenter host;
    public final ArrayList updated;
    public final String folderPath;

    public UpdateAdapterRunnable(ArrayList affectedPositions, AlbumPresenter albumPresenter, ArrayList updated, String folderPath) {
        this.affectedPositions = affectedPositions;
        this.host = albumPresenter;
        this.updated = updated;
        this.folderPath = folderPath;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ArrayList affectedPositions = this.affectedPositions;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(affectedPositions, "$affectedPositions");
        AlbumPresenter albumPresenter = this.host;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(albumPresenter, "this$0");
        ArrayList newDirs = this.updated;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newDirs, "$newDirs");
        String path = this.folderPath;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "$path");
        // Removal notices go out first, for each position, highest first; dirs is
        // replaced afterwards and the folder is rescanned in the background.
        for (Number position : (List<Number>) kotlin.collections.CollectionsKt.sortedWith(affectedPositions, kotlin.comparisons.ComparisonsKt.reverseOrder())) {
            albumPresenter.notifyItemRemoved(position.intValue());
        }
        // The hash is taken from the new list just before that list is assigned to dirs.
        albumPresenter.lastDirsHash = newDirs.hashCode();
        albumPresenter.dirs = newDirs;
        TaskRunner.runInBackground(new ScanRefreshAction(albumPresenter, path));
    }
}
