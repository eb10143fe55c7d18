/*
 * Reacts to a path delivered as a callback argument by posting a FolderUpdateRunnable to the
 * activity's UI thread, together with the stored media item list and the fixed code 1.
 */
package app.gallery.callbacks;


import java.util.ArrayList;

import sas.gallery.models.FileDirItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import runnables.FolderUpdateRunnable;
import sas.gallery.activity.AddImageInNewFolderNewActivity;

public final class MediaItemsUpdateHandler extends Lambda implements Function1 {
    public final ArrayList<FileDirItem> mediaItems;

    public final AddImageInNewFolderNewActivity activity;

    public MediaItemsUpdateHandler(ArrayList<FileDirItem> mediaItems, AddImageInNewFolderNewActivity addImageInNewFolderNewActivity) {
        super(1);
        this.activity = addImageInNewFolderNewActivity;
        this.mediaItems = mediaItems;
    }

    @Override
    public final Object invoke(Object it) {
        String path = (String) it;
        // A null path throws here, before anything is posted.
        Intrinsics.checkNotNullParameter(path, "it");

        // The runnable runs later on the UI thread, so it sees the media list as it is then.
        activity.runOnUiThread(new FolderUpdateRunnable(activity, mediaItems, path, 1));

        return Unit.INSTANCE;
    }
}
