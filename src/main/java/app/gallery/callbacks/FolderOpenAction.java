/*
 * Wraps a folder refresh as a no-argument callback: invoking it passes the stored path and
 * activity to FolderUtilsKt.refreshDirectory with fixed flags false, true, false and returns Unit.
 */
package app.gallery.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.folders.FolderUtilsKt;
import sas.gallery.activity.AddImageInNewFolderNewActivity;

public final class FolderOpenAction extends Lambda implements Function0 {
    /**
     * Folder to refresh, fixed at construction.
     */
    public final String path;

    public final AddImageInNewFolderNewActivity activity;

    public FolderOpenAction(AddImageInNewFolderNewActivity addImageInNewFolderNewActivity, String path) {
        super(0);
        this.activity = addImageInNewFolderNewActivity;
        this.path = path;
    }

    @Override
    public final Object invoke() {
        FolderUtilsKt.refreshDirectory(activity,path,false,true,false);
        return Unit.INSTANCE;
    }


}
