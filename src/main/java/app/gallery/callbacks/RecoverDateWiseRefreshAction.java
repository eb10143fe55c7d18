/*
 * Runs in the background. It filters the given media on the RecoverPhotoDateWiseActivity, then
 * posts a RecoveryScanEndRunnable for that activity to the UI thread. It always returns Unit, even
 * when a step fails.
 */
package app.gallery.callbacks;

import androidx.appcompat.widget.RecoveryScanEndRunnable;

import java.util.ArrayList;

import sas.gallery.models.MediaItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import sas.gallery.activity.RecoverPhotoDateWiseActivity;

public final class RecoverDateWiseRefreshAction extends Lambda implements Function0 {
    public final ArrayList<MediaItem> items;
    public final RecoverPhotoDateWiseActivity activity;

    @Override
    public Object invoke() {
        RecoverPhotoDateWiseActivity activity = this.activity;
        ArrayList<MediaItem> items = this.items;
        try {
            activity.filterMedia(items);
            // The runnable is posted only after filterMedia returns. Any exception from either
            // call is swallowed, so a failed filter posts nothing and reports no error.
            activity.runOnUiThread(new RecoveryScanEndRunnable(activity, 4));
        } catch (Exception ignored) {}

        return Unit.INSTANCE;
    }

    public RecoverDateWiseRefreshAction(ArrayList<MediaItem> items, RecoverPhotoDateWiseActivity activity) {
        super(0);
        this.items = items;
        this.activity = activity;
    }
}
