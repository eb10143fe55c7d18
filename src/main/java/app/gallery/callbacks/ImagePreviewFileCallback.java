/*
 * Updates the stored folder record after a rename by calling renameFolderInDb with the activity,
 * the old path and the new name, in that order.
 */
package app.gallery.callbacks;

import app.folders.FolderUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import sas.gallery.activity.ImagePreviewActivity;

public final class ImagePreviewFileCallback extends Lambda implements Function0 {
    public final ImagePreviewActivity activity;
    public final String newName;
    public final String path;

    /**
     * The constructor takes the old path before the new name. ImagePreviewRenameCallback passes
     * the full new path as newName.
     */
    public ImagePreviewFileCallback(ImagePreviewActivity imagePreviewActivity, String path, String newName) {
        super(0);
        this.activity = imagePreviewActivity;
        this.path = path;
        this.newName = newName;
    }

    @Override
    public final Object invoke() {
        FolderUtilsKt.renameFolderInDb(activity, path, newName);
        return Unit.INSTANCE;
    }
}
