package androidx.lifecycle;

import android.view.View;

import app.gallery.media.ThumbnailAdapter;
import kotlin.jvm.internal.Ref;

/** The app's deferred action that ItemCenterSnapListener posts (kind 7): the strip's centred thumbnail is clicked. */
public final class CenteredThumbnailClickRunnable implements Runnable {
    private final Object target;
    private final int kind;
    private final Object arg;

    public CenteredThumbnailClickRunnable(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 7) {
            View view = ((ThumbnailAdapter) target).viewMap.get(((Ref.IntRef) arg).element);
            if (view != null) {
                view.performClick();
            }
        }
    }
}
