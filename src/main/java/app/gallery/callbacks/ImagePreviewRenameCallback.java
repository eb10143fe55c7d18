/*
 * Applies a completed rename to the medium at the activity's current position. It then updates the
 * folder database in the background, refreshes the preview UI on the main thread, and flags both
 * VaultFragment and MainActivity for a refresh.
 */
package app.gallery.callbacks;

import com.google.android.gms.internal.ads.PathUtils;

import app.gallery.directories.VaultFragment;
import app.helpers.TaskRunner;
import sas.gallery.models.Medium;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import sas.gallery.activity.ImagePreviewActivity;
import sas.gallery.activity.MainActivity;

/**
 * Applies a finished rename: newPathResult is the new path and oldPath the old one.
 */
public final class ImagePreviewRenameCallback extends Lambda implements Function1 {
    public final String oldPath;
    public final ImagePreviewActivity activity;

    @Override
    public final Object invoke(Object newPathResult) {
        String newPath = (String) newPathResult;
        ImagePreviewActivity activity = this.activity;
        // The medium is looked up by currentPosition at the moment invoke runs, so that index must
        // still point at the renamed item, and the entry there must be a Medium.
        Medium medium = ((Medium) activity.getMediaList().get(activity.currentPosition));
        medium.path = newPath;
        medium.name = PathUtils.getFilenameFromPath(newPath);
        // The database update receives the old path and the full new path, not just the new file
        // name.
        TaskRunner.runInBackground(new ImagePreviewFileCallback(activity, this.oldPath, newPath));
        activity.runOnUiThread(new PreviewUiRunnable(activity, 0));
        // Both flags are static, so they record a pending refresh for those classes as a whole,
        // not for one instance.
        VaultFragment.refreshRequested = true;
        MainActivity.refreshRequested = true;
        return Unit.INSTANCE;
    }

    public ImagePreviewRenameCallback(ImagePreviewActivity imagePreviewActivity, String oldPath) {
        super(1);
        this.activity = imagePreviewActivity;
        this.oldPath = oldPath;
    }
}
