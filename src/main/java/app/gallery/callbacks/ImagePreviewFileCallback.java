package app.gallery.callbacks;

import app.folders.FolderUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import sas.gallery.activity.ImagePreviewActivity;

/**
 * Renames the folder's database entry from path to newName. It takes no argument.
 */
public final class ImagePreviewFileCallback extends Lambda implements Function0 {
    public final ImagePreviewActivity activity;
    public final String newName;
    public final String path;

    /**
     * Order is the activity, then the old path, then the new name.
     */
    public ImagePreviewFileCallback(ImagePreviewActivity imagePreviewActivity, String str, String str2) {
        super(0);
        this.activity = imagePreviewActivity;
        this.path = str;
        this.newName = str2;
    }

    @Override
    public final Object invoke() {
        FolderUtilsKt.renameFolderInDb(activity, path, newName);
        return Unit.INSTANCE;
    }
}
