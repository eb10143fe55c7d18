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
 * Applies a finished rename: obj is the new path and name is the old one.
 */
public final class ImagePreviewRenameCallback extends Lambda implements Function1 {
    public final String name;
    public final ImagePreviewActivity activity;

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        ImagePreviewActivity mActivity = this.activity;
        // The in-memory medium changes first, so the UI refresh shows the new path and name while
        // the database rename runs in the background.
        Medium medium = ((Medium) mActivity.getMediaList().get(mActivity.currentPosition));
        medium.path = it;
        medium.name = PathUtils.getFilenameFromPath(it);
        TaskRunner.runInBackground(new ImagePreviewFileCallback(mActivity, this.name, it));
        mActivity.runOnUiThread(new PreviewUiRunnable(mActivity, 0));
        // Both flags are set so VaultFragment and MainActivity can see a change happened.
        VaultFragment.refreshRequested = true;
        MainActivity.refreshRequested = true;
        return Unit.INSTANCE;
    }

    public ImagePreviewRenameCallback(ImagePreviewActivity imagePreviewActivity, String str) {
        super(1);
        this.activity = imagePreviewActivity;
        this.name = str;
    }
}
