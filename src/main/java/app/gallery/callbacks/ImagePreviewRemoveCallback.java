/*
 * Runs once a removal step finishes. It drops the current item's path from the activity's
 * excludedPaths, then refreshes the activity's media.
 */
package app.gallery.callbacks;

import sas.gallery.models.FileDirItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import sas.gallery.activity.ImagePreviewActivity;

public final class ImagePreviewRemoveCallback extends Lambda implements Function1 {
    public final FileDirItem curMedium;
    public final ImagePreviewActivity activity;

    public ImagePreviewRemoveCallback(FileDirItem fileDirItem, ImagePreviewActivity imagePreviewActivity) {
        super(1);
        this.activity = imagePreviewActivity;
        this.curMedium = fileDirItem;
    }

    @Override
    public final Object invoke(Object result) {
        this.activity.excludedPaths.remove(this.curMedium.path);
        this.activity.refreshMedia();
        return Unit.INSTANCE;
    }
}
