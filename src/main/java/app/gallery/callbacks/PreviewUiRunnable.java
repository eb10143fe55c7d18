package app.gallery.callbacks;

import sas.gallery.activity.ImagePreviewActivity;

/** The viewer's work on the UI thread; kind 0, after a rename: the pages and title show the new name. */
public final class PreviewUiRunnable implements Runnable {
    private final ImagePreviewActivity activity;
    private final int kind;

    public PreviewUiRunnable(ImagePreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            new ImagePreviewRefreshCallback(activity).invoke();
        }
    }
}
