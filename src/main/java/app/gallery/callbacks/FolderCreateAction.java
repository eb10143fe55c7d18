/*
 * When invoked, calls FolderUtilsKt.refreshDirectory with the stored
 * AddImageInNewFolderNewActivity and folder name, passing the fixed flags true, false and false,
 * and then returns Unit. The folder name goes through unchanged, and nothing is cached between
 * calls.
 */
package app.gallery.callbacks;

import app.folders.FolderUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import sas.gallery.activity.AddImageInNewFolderNewActivity;

public final class FolderCreateAction extends Lambda implements Function0 {
    public final AddImageInNewFolderNewActivity activity;
    public final String folderName;

    public FolderCreateAction(AddImageInNewFolderNewActivity activity, String folderName) {
        super(0);
        this.activity = activity;
        this.folderName = folderName;
    }

    @Override
    public Object invoke() {
        FolderUtilsKt.refreshDirectory(this.activity, this.folderName, true, false, false);
        return Unit.INSTANCE;
    }
}
