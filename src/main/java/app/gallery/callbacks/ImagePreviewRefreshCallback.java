/*
 * Asks ImagePreviewActivity to reload its media by calling updateMedia with false, then returns
 * Unit. The false flag is passed unchanged.
 */
package app.gallery.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import sas.gallery.activity.ImagePreviewActivity;

public final class ImagePreviewRefreshCallback extends Lambda implements Function0 {
    public final ImagePreviewActivity activity;

    public ImagePreviewRefreshCallback(ImagePreviewActivity imagePreviewActivity) {
        super(0);
        this.activity = imagePreviewActivity;
    }

    @Override
    public final Object invoke() {
        activity.updateMedia(false);
        return Unit.INSTANCE;
    }
}
