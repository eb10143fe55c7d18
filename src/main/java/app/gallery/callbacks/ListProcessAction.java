/*
 * Wraps a path-list operation as a no-argument callback: invoking it passes the stored activity
 * and path list to FolderActions.processPaths and returns Unit.
 */
package app.gallery.callbacks;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.folders.FolderActions;
import sas.gallery.activity.AddImageInNewFolderNewActivity;

public final class ListProcessAction extends Lambda implements Function0 {
    /**
     * Kept by reference, so additions to the caller's list before invoke are included.
     */
    public final ArrayList<String> paths;

    public final AddImageInNewFolderNewActivity activity;

    public ListProcessAction(ArrayList<String> paths, AddImageInNewFolderNewActivity addImageInNewFolderNewActivity) {
        super(0);
        this.activity = addImageInNewFolderNewActivity;
        this.paths = paths;
    }

    @Override
    public final Object invoke() {
        FolderActions.processPaths(activity, paths);
        return Unit.INSTANCE;
    }
}
